// Stand-in for Minecraft's EntityAttributes (class_5134): the attributes the HUD reads.
package net.minecraft;

public final class class_5134 {
    public static final class_1320 field_23716 = new class_1320("max_health", 20);
    public static final class_1320 field_23724 = new class_1320("armor", 0);
    public static final class_1320 field_23725 = new class_1320("armor_toughness", 0);
    public static final class_1320 field_47761 = new class_1320("step_height", 0.6);

    private class_5134() {}
}
