// Stand-in for Fabric API's ArgumentTypeRegistry: custom command argument types and their
// serializers by id (the game's registry is a plain map here).
package net.fabricmc.fabric.api.command.v2;

import com.mojang.brigadier.arguments.ArgumentType;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2319;
import net.minecraft.class_2960;

public final class ArgumentTypeRegistry {
    private static final Map<class_2960, class_2319<?>> SERIALIZERS = new LinkedHashMap<>();
    private static final Map<Class<?>, class_2960> IDS = new LinkedHashMap<>();

    private ArgumentTypeRegistry() {}

    public static <A extends ArgumentType<?>> void registerArgumentType(class_2960 id, Class<? extends A> clazz, class_2319<A> serializer) {
        if (IDS.containsKey(clazz) || SERIALIZERS.containsKey(id)) throw new IllegalArgumentException("Argument type " + id + " (" + clazz.getName() + ") is already registered");
        IDS.put(clazz, id);
        SERIALIZERS.put(id, serializer);
    }

    public static Map<class_2960, class_2319<?>> serializers() {
        return SERIALIZERS;
    }
}
