// Stand-in for Minecraft's ParticleTypes (class_2398). The game's own names are not known here, so
// each particle is known by its field name.
package net.minecraft;

public final class class_2398 {
    public static final class_2394 field_11207 = new class_2394(class_2960.method_60656("field_11207"));
    public static final class_2394 field_49140 = new class_2394(class_2960.method_60656("field_49140"));

    private class_2398() {}
}
