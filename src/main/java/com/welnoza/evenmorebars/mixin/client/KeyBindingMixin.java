package com.welnoza.evenmorebars.mixin.client;

import com.welnoza.evenmorebars.client.util.ClientBarManager;
import com.llamalad7.mixinextras.sugar.Local;

import java.util.Map;

import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_304.class)
public abstract class KeyBindingMixin {

    @Shadow @Final private static Map<class_3675.class_306, class_304> field_1658;

    // Key presses consumed by a bar don't count towards the binding
    @Inject(method = "onKeyPressed", at = @At("TAIL"))
    private static void evenmorebars$onKey(class_3675.class_306 key, CallbackInfo ci, @Local class_304 keyBinding) {
        // The local binding is null when no binding matches the key. The binding's press count is
        // reset only when ClientBarManager reports the press as handled.
        if(keyBinding != null && ClientBarManager.INSTANCE.onKey(keyBinding)) {
            keyBinding.method_1425();
        }
    }
}
