// Stand-in for Minecraft's Items (class_1802): the items the mod names.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8600 = class_1792.of("stick");
    public static final class_1792 field_8789 = class_1792.of("red_bed");

    private class_1802() {}
}
