// Stand-in for zine's RegistryHelper: a mod's ids and its registrations under its own namespace.
package com.welnoza.zine.common.registry;

import com.mojang.brigadier.arguments.ArgumentType;

import net.fabricmc.fabric.api.command.v2.ArgumentTypeRegistry;
import net.minecraft.class_2319;
import net.minecraft.class_2960;

public final class RegistryHelper {
    private final String modId;

    private RegistryHelper(String modId) {
        this.modId = modId;
    }

    public static RegistryHelper create(String modId) {
        return new RegistryHelper(modId);
    }

    public class_2960 id(String path) {
        return class_2960.method_60655(this.modId, path);
    }

    public <A extends ArgumentType<?>> void argumentSerializer(String name, Class<? extends A> clazz, class_2319<A> serializer) {
        ArgumentTypeRegistry.registerArgumentType(this.id(name), clazz, serializer);
    }
}
