/*
 * Keeps a rolling 51-entry price history for the stocks bar and draws it as a line chart over an
 * 80 by 32 background near the bottom-right of the screen. Each tick shifts the history one slot
 * left and appends a new price from getNext, so render draws the last 51 ticks oldest-first;
 * unfilled slots hold -1 and are skipped. getMinRange and getMaxRange bracket the positive prices
 * with powers of two to set the chart's vertical range. clear puts the history and the drift
 * factor back to their starting state.
 */
package com.welnoza.evenmorebars.client.layer;

import com.welnoza.evenmorebars.common.util.BarType;
import com.welnoza.evenmorebars.core.ModInit;

import java.util.Arrays;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5819;
import net.minecraft.class_638;

import org.joml.Matrix4f;

public class StocksLayer extends BarLayer {

    public static final StocksLayer INSTANCE = new StocksLayer(BarType.STOCKS);
    public static final class_2960 BACKGROUND = ModInit.id("stocks/background");
    /**
     * Converts natural logarithms into base-2 exponents for the range helpers.
     */
    private static final float LOG_2 = (float) Math.log(2.0);

    /**
     * Index 0 is the oldest price and index 50 the newest; -1 marks a slot that has not been
     * filled yet.
     */
    private final float[] values = new float[51];
    /**
     * Multiplies every price step; tick rarely redraws it close to 1, giving the series a slight
     * drift.
     */
    private float bonus = 1;

    private StocksLayer(BarType barType) {
        super(barType);
        Arrays.fill(this.values, -1);
    }

    @Override
    protected void render(class_310 client, class_638 world, class_332 ctx, class_4587 matrices, float tickProgress) {
        matrices.method_46416(ctx.method_51421() - 85, ctx.method_51443() - 167, 0);
        ctx.method_52706(class_1921::method_62277, BACKGROUND, 0, 0, 80, 32);
        // getMinValue stays at Float.MAX_VALUE until some slot holds a positive price, so before
        // the first tick only the background is drawn and the log-based ranges are never computed.
        if(this.getMinValue() == Float.MAX_VALUE) return;
        float rangeMin = this.getMinRange();
        float rangeMax = this.getMaxRange();

        Matrix4f matrix4f = matrices.method_23760().method_23761();
        class_4588 vertexConsumer = ctx.field_44658.getBuffer(class_1921.method_51784());
        float prev = this.values[0];
        float prevY = class_3532.method_37959(class_3532.method_15363(prev, rangeMin, rangeMax), rangeMin, rangeMax, 32, 0);
        float prevX = 0;
        float halfThickness = 0.5f;
        for(int i = 1; i < this.values.length; i++) {
            float value = this.values[i];
            // spread the points evenly across the 80 pixel wide background
            float x = 80f * i / (this.values.length - 1);
            float y = class_3532.method_37959(class_3532.method_15363(value, rangeMin, rangeMax), rangeMin, rangeMax, 32, 0);
            // The first color marks a step that rose; any flat or falling step gets the second.
            int color = value > prev ? 0xFF44FF44 : 0xFFFF4444;
            // A segment that touches a -1 slot is skipped, so a partly filled history draws only
            // its filled right-hand part.
            if(value > 0 && prev > 0) {
                // Each segment is a quad running from the previous point to this one,
                // halfThickness above and below the line, so it is one unit tall.
                vertexConsumer.method_22918(matrix4f, prevX, prevY - halfThickness,0).method_39415(color);
                vertexConsumer.method_22918(matrix4f, prevX, prevY + halfThickness,0).method_39415(color);
                vertexConsumer.method_22918(matrix4f, x, y + halfThickness, 0).method_39415(color);
                vertexConsumer.method_22918(matrix4f, x, y - halfThickness, 0).method_39415(color);
            }
            prevX = x;
            prevY = y;
            prev = value;
        }

        class_327 textRenderer = client.field_1772;
        // At half scale, x = 160 lines up with the background's 80-pixel right edge, so the price
        // is right-aligned against it.
        matrices.method_22905(0.5f, 0.5f, 0f);
        ctx.method_51433(textRenderer, "$MNCRFT", 0, -7, 0xffffffff, false);
        String priceText = String.format("$%.2f", this.values[this.values.length - 1]);
        ctx.method_51433(textRenderer, priceText, 160 - textRenderer.method_1727(priceText), -7, 0xFF44FF44, false);
        
    }

    @Override
    public void tick(class_638 world) {
        class_5819 random = world.field_9229;
        // Gives a 1% chance per tick of a new bonus: a random r in [0, 1) yields 1 + (r - 0.49) *
        // 0.01, which lies in [0.9951, 1.0051).
        if (random.method_43057() < 0.01f) {
            this.bonus = 1 + (random.method_43057() - 0.49f) * 0.01f;
        }
        
        // Ascending order reads slot i + 1 before it is overwritten, and getNext still sees the
        // old newest price when the last slot is replaced.
        for(int i = 0; i < this.values.length; i++) {
            if(i < this.values.length - 1) {
                this.values[i] = this.values[i + 1];
            } else {
                this.values[i] = this.getNext(random);
            }
        }
    }

    private float getNext(class_5819 random) {
        float current = this.values[this.values.length - 1];
        // The first price after a reset is seeded between 5 and 10.
        if (current < 0) {
            return 5 + random.method_43057() * 5;
        }
        // Each step scales the price by a factor in [0.9375, 1.0625), then by bonus. For example,
        // 8 with r = 0 and bonus 1 gives 7.5. The 0.01 floor keeps prices positive, so they stay
        // drawable and their logarithm stays finite.
        return Math.max(0.01f, current * (0.9375f + random.method_43057() * 0.125f) * this.bonus);
    }

    private float getMaxValue() {
        float max = -1;
        for(float value : this.values) if(value > max) max = value;
        return max;
    }

    private float getMinValue() {
        float min = Float.MAX_VALUE;
        // Ignores -1 and any other non-positive slot, so empty slots never pull the range down.
        for(float value : this.values) if(value < min && value > 0) min = value;
        return min;
    }

    private float getMinRange() {
        // Returns 2 raised to a whole-number exponent taken from the base-2 log of the smallest
        // positive price.
        return (float) Math.pow(2, class_3532.method_15357(Math.log(this.getMinValue()) / LOG_2));
    }

    private float getMaxRange() {
        return (float) Math.pow(2, class_3532.method_15384(Math.log(this.getMaxValue()) / LOG_2));
    }

    @Override
    public void clear() {
        Arrays.fill(this.values, -1);
        this.bonus = 1;
    }
}
