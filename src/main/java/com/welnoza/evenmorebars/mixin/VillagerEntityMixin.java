/*
 * Replaces trading at the head of beginTradeWith for class_3222 customers whose BarsComponent
 * holds the PERSUASION_WHEEL bar. The original method is cancelled, and if no wheel is open yet, a
 * PersuasionWheel is built from the player's method_59922 result and stored with this entity as
 * the persuading entity. The merchant screen handler's onClosed hook sets the wheel back to null.
 */
package com.welnoza.evenmorebars.mixin;

import com.welnoza.evenmorebars.common.cca.BarsComponent;
import com.welnoza.evenmorebars.common.util.BarType;
import com.welnoza.evenmorebars.common.util.PersuasionWheel;

import net.minecraft.class_1299;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.class_3988;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1646.class)
public abstract class VillagerEntityMixin extends class_3988 {

    @Shadow public abstract void method_8259(@Nullable class_1657 customer);

    protected VillagerEntityMixin(class_1299<? extends class_3988> entityType, class_1937 world) {
        super(entityType, world);
    }

    // Players with the persuasion wheel bar get the wheel instead of the trade screen
    @Inject(method = "beginTradeWith", at = @At("HEAD"), cancellable = true)
    private void evenmorebars$showPersuasionWheel(class_1657 customer, CallbackInfo ci) {
        BarsComponent component = BarsComponent.get(customer);
        if(customer instanceof class_3222 player && component.hasBar(BarType.PERSUASION_WHEEL)) {
            // An already open wheel is left as it is, but the trade is still cancelled below, so a
            // second interaction opens nothing new.
            if(component.getPersuasionWheel() == null) {
                component.setPersuasionWheel(player, new PersuasionWheel(player.method_59922()));
                component.setPersuadingEntity((class_1646) (Object) this);
                method_8259(player);
            }
            ci.cancel();
        }
    }
}
