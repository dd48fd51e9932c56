/*
 * Adds one extra entry under the key "USA" to the map returned by prepare when Fabric reports a
 * development environment; otherwise the loaded map is returned unchanged.
 */
package com.welnoza.evenmorebars.mixin.client;

import com.google.common.collect.ImmutableMap;
import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_6877;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_6877.class)
public abstract class PeriodicNotificationManagerMixin {
    // Development environments only: adds a playtime notification for the "USA" region
    @ModifyReturnValue(method = "prepare(Lnet/minecraft/resource/ResourceManager;Lnet/minecraft/util/profiler/Profiler;)Ljava/util/Map;", at = @At("RETURN"))
    private Map<String, List<class_6877.class_6878>> evenmorebars$addUSA(Map<String, List<class_6877.class_6878>> original) {
        if(!FabricLoader.getInstance().isDevelopmentEnvironment()) return original;
        // putAll copies every loaded entry before the new one is added, and build yields an
        // immutable map, so callers cannot modify the returned value afterwards.
        return ImmutableMap.<String, List<class_6877.class_6878>>builder().putAll(original)
                .put("USA", List.of(new class_6877.class_6878(0, 60, "compliance.playtime.hours", "compliance.playtime.message")))
                .build();
    }
}
