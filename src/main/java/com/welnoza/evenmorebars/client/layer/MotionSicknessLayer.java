/*
 * Builds motion sickness from fast camera turns. Each tick compares the player's yaw and pitch
 * with the previous tick's values, and a jump of more than 10 degrees on either axis adds one
 * point. At 30 points it sends MotionSicknessTriggeredC2SPayload to the server and starts a
 * 200-tick cooldown, during which no points gather. Otherwise points drain one per tick after a
 * 5-tick grace period, and render shows the cooldown in place of progress while it runs.
 */
package com.welnoza.evenmorebars.client.layer;

import com.welnoza.evenmorebars.common.network.MotionSicknessTriggeredC2SPayload;
import com.welnoza.evenmorebars.common.util.BarType;
import com.welnoza.evenmorebars.core.ModInit;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_638;
import net.minecraft.class_746;

public class MotionSicknessLayer extends BarLayer {
    public static final MotionSicknessLayer INSTANCE = new MotionSicknessLayer(BarType.MOTION_SICKNESS);
    public static final class_2960 BACKGROUND = ModInit.id("motion_sickness/background");
    public static final class_2960 PROGRESS = ModInit.id("motion_sickness/progress");
    private static final int MAX_PROGRESS = 30;
    private static final int MAX_COOLDOWN = 200;
    private float lastYaw;
    private float lastPitch;
    private int progress;
    /**
     * Grace ticks left before progress starts draining after the last fast turn.
     */
    private int depletionCooldown;
    private int cooldown;

    private MotionSicknessLayer(BarType type) {
        super(type);
    }

    @Override
    protected void render(class_310 client, class_638 world, class_332 ctx, class_4587 matrices, float tickProgress) {
        matrices.method_46416((ctx.method_51421() >> 1) - 130, ctx.method_51443() - 15, 0);

        ctx.method_52706(class_1921::method_62277, BACKGROUND, 0, 0, 36, 9);

        int width;
        if(this.cooldown > 0) {
            // The same 27 px bar shows the remaining cooldown; 100 ticks gives round(13.5) = 14
            // px.
            width = Math.round(27 * (this.cooldown / (float) MAX_COOLDOWN));
        } else {
            width = Math.round(27 * (this.progress / (float) MAX_PROGRESS));
        }

        if(width > 0) {
            ctx.method_52708(class_1921::method_62277, PROGRESS, 27, 3, 0, 0, 1, 3, width, 3);
        }
    }

    @Override
    public void tick(class_638 world) {
        class_746 player = class_310.method_1551().field_1724;

        if(player != null) {
            float yaw = player.method_36454();
            float pitch = player.method_36455();

            if(this.cooldown > 0) {
                this.cooldown--;
            } else if(Math.abs(pitch - this.lastPitch) > 10 || Math.abs(yaw - this.lastYaw) > 10) {
                if(++this.progress >= MAX_PROGRESS) {
                    this.cooldown = MAX_COOLDOWN;
                    this.progress = 0;
                    ClientPlayNetworking.send(MotionSicknessTriggeredC2SPayload.INSTANCE);
                } else {
                    // Each fast turn below the limit restarts the 5-tick grace period.
                    this.depletionCooldown = 5;
                }
            } else if(this.depletionCooldown > 0) {
                this.depletionCooldown--;
            } else if(this.progress > 0) {
                this.progress--;
            }

            // Stored every tick, even during cooldown, so the first check afterwards compares
            // against a fresh reading rather than one from 200 ticks earlier.
            this.lastYaw = yaw;
            this.lastPitch = pitch;
        }
    }

    @Override
    public void clear() {
        this.lastYaw = 0;
        this.lastPitch = 0;
        this.progress = 0;
        this.depletionCooldown = 0;
        this.cooldown = 0;
    }
}
