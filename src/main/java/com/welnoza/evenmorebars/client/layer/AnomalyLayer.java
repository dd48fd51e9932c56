/*
 * Shows a blinking anomaly warning above the experience bar. The server schedules a delay and a
 * warning count. tick counts the delay down first and then the warning ticks. render picks the on
 * or off sprite from the same parity test that tick uses for its sound.
 */
package com.welnoza.evenmorebars.client.layer;

import com.welnoza.evenmorebars.common.util.BarType;
import com.welnoza.evenmorebars.core.ModInit;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_4587;
import net.minecraft.class_638;

public class AnomalyLayer extends BarLayer {
    public static final AnomalyLayer INSTANCE = new AnomalyLayer(BarType.ANOMALY);
    public static final class_2960 ON = ModInit.id("anomaly/on");
    public static final class_2960 OFF = ModInit.id("anomaly/off");
    private static final int TICKS_PER_WARN = 2;
    private int nextAnomaly;
    private int warningTicks;

    private AnomalyLayer(BarType barType) {
        super(barType);
    }

    public void scheduleAnomaly(int delay, int warnings) {
        nextAnomaly = delay;
        // Example: 3 warnings give 6 ticks, and the on sprite and the sound come when 5, 3 and 1
        // ticks remain.
        warningTicks = warnings * TICKS_PER_WARN;
    }

    @Override
    protected void render(class_310 client, class_638 world, class_332 ctx, class_4587 matrices, float tickProgress) {
        matrices.method_46416((ctx.method_51421() >> 1) - 9, getYAboveExperience(client, ctx) - 19, 0);
        // ON shows while warningTicks is odd, so the light stays off during the delay, when the
        // count is still even.
        ctx.method_52706(class_1921::method_62277, (warningTicks + 1) % TICKS_PER_WARN == 0 ? ON : OFF, 0, 0, 18, 18);
    }

    @Override
    public void tick(class_638 world) {
        if(nextAnomaly > 0) {
            nextAnomaly--;
        } else if(warningTicks > 0) {
            --warningTicks;
            if((warningTicks + 1) % TICKS_PER_WARN == 0) {
                playSound(class_3417.field_18309.comp_349(), 1.7f);
            }
        }
    }

    @Override
    public void clear() {
        nextAnomaly = 0;
        warningTicks = 0;
    }
}
