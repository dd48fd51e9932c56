// Stand-in for Minecraft's RegistryKeys (class_7924): the entity type registry's key.
package net.minecraft;

public final class class_7924 {
    public static final class_5321<class_2378<class_1299<?>>> field_41266 = new class_5321<>(class_2960.method_60656("entity_type"), class_1299.REGISTRY);

    private class_7924() {}
}
