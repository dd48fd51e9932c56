// Stand-in for Minecraft's PlayerEntity (class_1657): a player, with the screen it has open.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_1657 extends class_1309 {
    public int field_7520;
    @Nullable
    public class_1728 field_7512;

    public class_1657(class_1299<? extends class_1657> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43470("Player");
    }
}
