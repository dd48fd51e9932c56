// Stand-in for Minecraft's MerchantScreenHandler (class_1728): the open trade screen.
package net.minecraft;

import net.minecraft.client.main.Main;

public class class_1728 {
    private final class_3988 merchant;

    public class_1728(class_3988 merchant) {
        this.merchant = merchant;
    }

    /**
     * Returns no trade-slot items, unlike the game's handler.
     */
    public void method_7595(class_1657 player) {
        this.merchant.method_8259(null);
        player.field_7512 = null;
        Main.print("screen closed: trading with %s", this.merchant.method_5476().getString());
    }
}
