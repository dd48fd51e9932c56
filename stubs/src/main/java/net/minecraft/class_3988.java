// Stand-in for Minecraft's MerchantEntity (class_3988): a trader with a customer.
package net.minecraft;

import net.minecraft.client.main.Main;

import org.jetbrains.annotations.Nullable;

public class class_3988 extends class_1309 {
    @Nullable
    private class_1657 customer;

    public class_3988(class_1299<? extends class_3988> type, class_1937 world) {
        super(type, world);
    }

    public void method_8259(@Nullable class_1657 customer) {
        this.customer = customer;
    }

    /** Opens the trade screen for the player. */
    public void method_17449(class_1657 player, class_2561 name, int levelProgress) {
        player.field_7512 = new class_1728(this);
        Main.print("screen opened: trading with %s (level %d)", name.getString(), levelProgress);
    }
}
