/*
 * Clears the player's persuasion wheel at the head of the merchant screen handler's onClosed,
 * before the original method body runs.
 */
package com.welnoza.evenmorebars.mixin;

import com.welnoza.evenmorebars.common.cca.BarsComponent;

import net.minecraft.class_1657;
import net.minecraft.class_1728;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1728.class)
public abstract class MerchantScreenHandlerMixin {

    @Inject(method = "onClosed", at = @At("HEAD"))
    private void evenmorebars$stopPersuasionWheel(class_1657 player, CallbackInfo ci) {
        // setPersuasionWheel is called with the class_3222-typed player, so any other player
        // instance is left alone.
        if(player instanceof class_3222 serverPlayerEntity) {
            BarsComponent.get(player).setPersuasionWheel(serverPlayerEntity, null);
        }
    }
}
