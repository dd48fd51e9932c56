// Stand-in for Minecraft's FluidTags (class_3486).
package net.minecraft;

public final class class_3486 {
    public static final class_6862<Object> field_15517 = new class_6862<>(class_2960.method_60656("water"));

    private class_3486() {}
}
