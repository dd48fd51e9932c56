// Stand-in for Minecraft's VillagerEntity (class_1646): using it begins trading.
package net.minecraft;

import net.minecraft.client.main.Main;

import org.jetbrains.annotations.Nullable;

public class class_1646 extends class_3988 {
    private final class_4136 gossips = new class_4136();
    private final class_3850 villagerData = new class_3850(1);

    public class_1646(class_1299<? extends class_1646> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public class_2561 method_5476() { return class_2561.method_43470("Villager"); }

    /** Declared here as in the game, where villagers override it, so that mixins can shadow it. */
    @Override
    public void method_8259(@Nullable class_1657 customer) {
        super.method_8259(customer);
    }

    public class_4136 method_21651() { return this.gossips; }
    public class_3850 method_7231() { return this.villagerData; }

    /** The player uses the villager. */
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        this.method_8264(player);
        return class_1269.field_5812;
    }

    private void method_8264(class_1657 customer) {
        this.method_8259(customer);
        this.method_19192(customer);
        this.method_17449(customer, this.method_5476(), this.method_7231().comp_3522());
    }

    /** Prices follow the player's reputation with this villager. */
    public void method_19192(class_1657 player) {
        Main.print("offers prepared for %s, reputation %d", player.method_5476().getString(), this.gossips.reputation(player.method_5667()));
    }
}
