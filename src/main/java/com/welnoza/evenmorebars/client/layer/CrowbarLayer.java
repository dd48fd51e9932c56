/*
 * Shows a crowbar cooldown meter that empties when a cooldown is set and refills as tick counts it
 * down. setCooldown and each tick decrement push the value into the local player's BarsComponent,
 * so the component follows the layer; clear resets only the local field.
 */
package com.welnoza.evenmorebars.client.layer;

import com.welnoza.evenmorebars.common.cca.BarsComponent;
import com.welnoza.evenmorebars.common.util.BarType;
import com.welnoza.evenmorebars.core.ModInit;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_638;
import net.minecraft.class_746;

public class CrowbarLayer extends BarLayer {
    public static final CrowbarLayer INSTANCE = new CrowbarLayer(BarType.CROWBAR);
    public static final class_2960 BACKGROUND = ModInit.id("crowbar/background");
    public static final class_2960 CROWBAR = ModInit.id("crowbar/crowbar");
    private static final int DEFAULT_COOLDOWN = 200;
    private int cooldown;

    private CrowbarLayer(BarType type) {
        super(type);
    }

    @Override
    protected void render(class_310 client, class_638 world, class_332 ctx, class_4587 matrices, float tickProgress) {
        // Fixed 60 px from the left edge and 20 px above the bottom.
        matrices.method_46416(60, ctx.method_51443() - 20, 0);
        ctx.method_52706(class_1921::method_62277, BACKGROUND, 0, 0, 39, 13);

        // At DEFAULT_COOLDOWN or more nothing is drawn; below it the fill grows, so a cooldown of
        // 100 gives floor(0.5 * 37) = 18 px out of 37.
        if(this.cooldown < DEFAULT_COOLDOWN) {
            int width = class_3532.method_15375((1 - this.cooldown / (float) DEFAULT_COOLDOWN) * 37);
            ctx.method_52708(class_1921::method_62277, CROWBAR, 37, 11, 0, 0, 1, 1, width, 11);
        }
    }

    @Override
    public void tick(class_638 world) {
        // Stops at 0, so the component is only written while counting down.
        if(this.cooldown > 0) {
            this.cooldown--;
            this.updateComponentCooldown();
        }
    }

    private void updateComponentCooldown() {
        class_746 player = class_310.method_1551().field_1724;
        // Without a local player the value is kept only in this layer.
        if(player != null) {
            BarsComponent.get(player).setCrowbarCooldown(this.cooldown);
        }
    }

    @Override
    public void clear() {
        this.cooldown = 0;
    }

    public void setCooldown(int cooldown) {
        this.cooldown = cooldown;
        this.updateComponentCooldown();
    }
}
