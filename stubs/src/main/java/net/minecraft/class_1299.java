// Stand-in for Minecraft's EntityType (class_1299): the entity types the mod and the host use.
package net.minecraft;

import java.util.function.BiFunction;

public class class_1299<T extends class_1297> {
    public static final class_2378<class_1299<?>> REGISTRY = new class_2378<>();
    public static final class_1299<class_1657> PLAYER = register("player", class_1657::new);
    /**
     * These animals all use class_1429 and the zombie uses class_1309, where the game gives each
     * type its own entity class.
     */
    public static final class_1299<class_1429> field_6093 = register("pig", class_1429::new);
    public static final class_1299<class_1429> field_6132 = register("chicken", class_1429::new);
    public static final class_1299<class_1429> field_6085 = register("cow", class_1429::new);
    public static final class_1299<class_1429> field_6115 = register("sheep", class_1429::new);
    public static final class_1299<class_1429> field_6140 = register("rabbit", class_1429::new);
    public static final class_1299<class_1429> field_17943 = register("fox", class_1429::new);
    public static final class_1299<class_1429> field_6055 = register("wolf", class_1429::new);
    public static final class_1299<class_1429> field_16281 = register("cat", class_1429::new);
    public static final class_1299<class_1429> field_47754 = register("armadillo", class_1429::new);
    public static final class_1299<class_1429> field_6143 = register("mooshroom", class_1429::new);
    public static final class_1299<class_1429> field_6139 = register("horse", class_1429::new);
    public static final class_1299<class_1309> field_6051 = register("zombie", class_1309::new);
    public static final class_1299<class_1646> field_6077 = register("villager", class_1646::new);

    private final String name;
    private final BiFunction<class_1299<T>, class_1937, T> factory;

    private class_1299(String name, BiFunction<class_1299<T>, class_1937, T> factory) {
        this.name = name;
        this.factory = factory;
    }

    private static <T extends class_1297> class_1299<T> register(String name, BiFunction<class_1299<T>, class_1937, T> factory) {
        return REGISTRY.register(class_2960.method_60656(name), new class_1299<>(name, factory));
    }

    /**
     * Always builds the entity, where the game gives null for a type whose feature the world has
     * not enabled.
     */
    public T method_5883(class_1937 world, class_3730 reason) {
        return this.factory.apply(this, world);
    }

    public String getName() { return this.name; }

    @Override
    public String toString() { return "minecraft:" + this.name; }
}
