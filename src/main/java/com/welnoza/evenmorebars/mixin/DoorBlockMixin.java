/*
 * Overrides the result of the canOpenByHand check inside the targeted onUse method, so a door that
 * would refuse a hand open is opened when the player's BarsComponent holds the CROWBAR bar and its
 * crowbar cooldown is zero. Opening it this way restarts the cooldown and, for a class_3222
 * player, sends the new cooldown to that player.
 */
package com.welnoza.evenmorebars.mixin;

import com.welnoza.evenmorebars.common.cca.BarsComponent;
import com.welnoza.evenmorebars.common.util.BarType;
import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_2323.class)
public abstract class DoorBlockMixin {

    // Lets a player with the crowbar bar open doors that can't be opened by hand, once per cooldown
    @ModifyExpressionValue(method = "onUse", at = @At(value = "INVOKE", target = "Lnet/minecraft/block/BlockSetType;canOpenByHand()Z"))
    private boolean evenmorebars$useCrowbar(boolean original, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // Only a false result is reconsidered; doors that already open by hand pass through
        // unchanged and never use up the cooldown.
        if(!original) {
            BarsComponent component = BarsComponent.get(player);
            if(component.hasBar(BarType.CROWBAR) && component.getCrowbarCooldown() == 0) {
                component.resetCrowbarCooldown();
                if(player instanceof class_3222 serverPlayerEntity) {
                    component.sendCrowbarCooldown(serverPlayerEntity);
                }
                return true;
            }
        }
        return original;
    }
}
