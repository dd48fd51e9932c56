/*
 * Runs a knockout meter. increment queues points, and tick moves one queued point per tick into
 * progress, up to 100, with a sound whose pitch rises as it fills. Once the meter is full,
 * canKnockout allows knockout, which empties both meter and queue and plays a sound and particle
 * at the target. render draws the filled part, flashing while points are still queued, and a
 * bouncing KO badge when full.
 */
package com.welnoza.evenmorebars.client.layer;

import com.welnoza.evenmorebars.common.util.BarType;
import com.welnoza.evenmorebars.core.ModInit;

import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_2398;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_638;
import net.minecraft.class_7833;

public class KnockoutLayer extends BarLayer {
    public static final KnockoutLayer INSTANCE = new KnockoutLayer(BarType.KNOCKOUT);
    public static final class_2960 BACKGROUND = ModInit.id("knockout/background");
    public static final class_2960 PROGRESS = ModInit.id("knockout/progress");
    public static final class_2960 PROGRESS_FLASH = ModInit.id("knockout/progress_flash");
    public static final class_2960 KO = ModInit.id("knockout/ko");
    private static final int MAX_PROGRESS = 100;
    private int progress;
    /**
     * Free-running tick count used only for the KO badge animation.
     */
    private int tick;
    private int increment;

    private KnockoutLayer(BarType type) {
        super(type);
    }

    /**
     * Adds to any pending amount, as the server's queue does. tick moves one unit per tick into
     * progress.
     */
    public void increment(int amount) {
        this.increment += amount;
    }

    public boolean canKnockout() {
        return this.progress >= MAX_PROGRESS;
    }

    public void knockout(class_1309 target) {
        this.progress = 0;
        this.increment = 0;
        this.playSound(class_3417.field_49924, 2);
        // Spawns one particle at the target's position, raised by the height fraction 0.5, with no
        // velocity.
        target.method_37908().method_8406(class_2398.field_49140, target.method_23317(), target.method_23323(0.5), target.method_23321(), 0, 0, 0);
    }

    @Override
    protected void render(class_310 client, class_638 world, class_332 ctx, class_4587 matrices, float tickProgress) {
        matrices.method_46416(60, 5, 0);
        ctx.method_52706(class_1921::method_62277, BACKGROUND, 0, 0, 71, 23);

        // The fill scales to 63 px, so progress 50 gives round(31.5) = 32 px.
        int width = Math.round(63 * (this.progress / (float) MAX_PROGRESS));
        if(width > 0) {
            // The flash sprite signals that queued points are still draining in.
            ctx.method_52708(class_1921::method_62277, this.increment > 0 ? PROGRESS_FLASH : PROGRESS, 63, 17, 0, 0, 4, 3, width, 17);
        }

        if(this.progress >= MAX_PROGRESS) {
            // Moves the origin to the badge center so scale and rotation pivot there; the -13, -9
            // draw offset recenters the 26x17 sprite.
            matrices.method_46416(58, 12, 0);
            float time = (this.tick + tickProgress) * 0.5f;

            // Scale swings between 0.85 and 1.15 with sin, while rotation swings up to 0.15 rad
            // with cos, so the two are a quarter cycle out of phase.
            float scale = class_3532.method_37959(class_3532.method_15374(time), -1, 1, 0.85f, 1.15f);
            float rotation = class_3532.method_15362(time) * 0.15f;
            matrices.method_22907(class_7833.field_40718.rotation(rotation));
            matrices.method_22905(scale, scale, 1);

            ctx.method_52706(class_1921::method_62277, KO, -13, -9, 26, 17);
        }
    }

    @Override
    public void tick(class_638 world) {
        this.tick++;
        if(this.increment > 0) {
            this.increment--;
            // Once the meter is full, queued points still drain one per tick but add nothing and
            // play no sound.
            if(this.progress < MAX_PROGRESS) {
                this.progress++;

                // Pitch rises with progress from 0.8 toward 2; at progress 50 it is 1.4.
                float pitch = class_3532.method_37959(this.progress, 0, MAX_PROGRESS, 0.8f, 2);
                this.playSound(class_3417.field_18311.comp_349(), pitch, 0.2f);
            }
        }
    }

    @Override
    public void clear() {
        this.progress = 0;
        this.tick = 0;
        this.increment = 0;
    }
}
