/*
 * Draws a day-cycle bar above the hunger row. It has a background strip, a sky strip whose texture
 * offset follows the time of day, and a marker that crosses the bar and back once per day while
 * pulsing in size. tick stores the day fraction and a tick counter, render reads them each frame,
 * and clear zeroes both.
 */
package com.welnoza.evenmorebars.client.layer;

import com.welnoza.evenmorebars.client.util.ClientBarManager;
import com.welnoza.evenmorebars.common.util.BarType;
import com.welnoza.evenmorebars.core.ModInit;

import net.minecraft.class_1802;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_638;

public class BedtimeLayer extends BarLayer {
    /**
     * Single shared instance; the constructor is private, so no other instance exists.
     */
    public static final BedtimeLayer INSTANCE = new BedtimeLayer(BarType.BEDTIME);
    public static final class_2960 BACKGROUND = ModInit.id("bedtime/background");
    public static final class_2960 SKY = ModInit.id("bedtime/sky");
    public static final class_2960 SUN = ModInit.id("bedtime/sun");

    /**
     * Time of day as a fraction 0..1 (for non-negative world time), set in tick and read by
     * render.
     */
    private float dayFraction;
    /**
     * Counts ticks for the size pulse; kept as a float so render can add the partial tick to it.
     */
    private float tick;

    private BedtimeLayer(BarType barType) {
        super(barType);
    }

    @Override
    protected void render(class_310 client, class_638 world, class_332 ctx, class_4587 matrices, float tickProgress) {
        // Sits 18 above the hunger row while the mana bar is shown and 7 otherwise, so the two
        // bars don't overlap.
        float y = getYAboveHunger(client, ctx) - (ClientBarManager.INSTANCE.shouldRender(BarType.MANA) ? 18 : 7);
        // (20 + width) >> 1 is width / 2 + 10; a width of 320 gives 170.
        matrices.method_46416((20 + ctx.method_51421()) >> 1, y, 0.0F);

        ctx.method_52706(class_1921::method_62277, BACKGROUND, 0, 0, 81, 6);

        // sky
        ctx.method_52708(class_1921::method_62277, SKY, 79, 36, 0, Math.round(dayFraction * 32), 1, 1, 79, 4);

        // sun and moon
        matrices.method_46416(2 + (1 - Math.abs(dayFraction * 2 - 1)) * 77, 3, 0);
        // The marker x set just above runs 2 → 79 → 2 over one day; at fraction 0.25 it is 2 + 0.5
        // * 77 = 40.5. Here sin((tick + partial) * 0.15) is mapped from [-1, 1] onto a scale of
        // [0.75, 1], a cycle of about 42 ticks.
        float scale = class_3532.method_37959(class_3532.method_15374((tick + tickProgress) * 0.15f), -1, 1, 0.75f, 1);
        matrices.method_22905(scale, scale, 1);

        // In the second half of the day an item icon is drawn, shifted -8 to centre its 16-pixel
        // area; otherwise the 12x12 sun sprite is drawn, centred by -6.
        if(dayFraction > 0.5f) {
            matrices.method_46416(-8, -8, 0);
            ctx.method_51427(class_1802.field_8789.method_7854(), 0, 0);
        } else {
            ctx.method_52706(class_1921::method_62277, SUN, -6, -6, 12, 12);
        }
    }

    @Override
    public void tick(class_638 world) {
        // World time 30000 gives 30000 % 24000 = 6000, so the fraction is 0.25.
        dayFraction = (world.method_8532() % 24000) / 24000f;
        tick++;
    }

    @Override
    public void clear() {
        // Zeroing puts the marker back at the left edge until the next tick.
        dayFraction = 0;
        tick = 0;
    }
}
