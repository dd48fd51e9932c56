// Stand-in for Minecraft's DoorBlock (class_2323): using a door toggles it when its set opens by hand.
package net.minecraft;

import net.minecraft.client.main.Main;

public class class_2323 {
    public static final class_2323 IRON_DOOR = new class_2323(class_8177.field_42819);
    public static final class_2323 OAK_DOOR = new class_2323(class_8177.field_42823);
    private final class_8177 field_42811;

    public class_2323(class_8177 blockSetType) {
        this.field_42811 = blockSetType;
    }

    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        String side = world.field_9236 ? "client" : "server";
        if (!this.field_42811.comp_1471()) {
            Main.print("%s: %s door stays shut", side, this.field_42811.name());
            return class_1269.field_5811;
        }
        // Unlike the game's, no door sound or game event follows the toggle.
        class_2680 toggled = new class_2680(this, !state.open());
        world.setBlockState(pos, toggled);
        Main.print("%s: %s door %s", side, this.field_42811.name(), toggled.open() ? "opens" : "closes");
        return class_1269.field_5812;
    }
}
