/*
 * Draws a 47×31 flag sprite in the top-right corner with four tilted digits showing the minutes
 * and seconds left on a scheduled task read from the client, with minutes capped at 99. With no
 * task, four fixed placeholder strings take the digits' places. The layer keeps no state, so tick
 * and clear do nothing.
 */
package com.welnoza.evenmorebars.client.layer;

import com.welnoza.evenmorebars.common.util.BarType;
import com.welnoza.evenmorebars.core.ModInit;

import java.util.concurrent.TimeUnit;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_638;
import net.minecraft.class_6877;
import net.minecraft.class_7833;

import org.joml.Matrix4f;

public class RegionalCompliancyLayer extends BarLayer {

    public static final RegionalCompliancyLayer INSTANCE = new RegionalCompliancyLayer(BarType.REGIONAL_COMPLIANCY);

    public static final class_2960 FLAG = ModInit.id("regional_compliancy/flag");

    private RegionalCompliancyLayer(BarType barType) {
        super(barType);
    }

    @Override
    protected void render(class_310 client, class_638 world, class_332 ctx, class_4587 matrices, float tickProgress) {
        // An x of width − 47 − 5 leaves the flag's right edge 5 pixels from the screen edge.
        matrices.method_46416(ctx.method_51421() - 47 - 5, 5, 0);

        ctx.method_52706(class_1921::method_62277, FLAG, 0, 0, 47, 31);

        class_6877.class_6879 task = client.field_36434.field_36440;
        class_327 textRenderer = client.field_1772;
        if(task == null) {
            // Placeholders use the same four positions and tilts as the digits below.
            renderText(ctx, matrices, textRenderer, "|||", 12, 7, 0.5f);
            renderText(ctx, matrices, textRenderer, "|\u00a6|", 12, 25, -0.5f);
            renderText(ctx, matrices, textRenderer, "\u00a6|\u00a6", 36, 7, -0.5f);
            renderText(ctx, matrices, textRenderer, "\u00a6\u00a6\u00a6", 36, 25, 0.5f);
            return;
        }
        // Remaining time is the task's period, taken as minutes, plus scheduledExecutionTime,
        // minus now.
        long millis = TimeUnit.MINUTES.toMillis(task.field_36443) - System.currentTimeMillis() + task.scheduledExecutionTime();
        // For example, 125000 ms is 125 s, giving second 5 and minute 2, which display as 0, 2, 0,
        // 5. Once millis is negative, Java division and remainder keep the sign, so the digits can
        // carry minus signs.
        int second = (int) TimeUnit.MILLISECONDS.toSeconds(millis);
        second %= 60;
        int minute = Math.min(99, ((int) TimeUnit.MILLISECONDS.toSeconds(millis)) / 60);

        // Minutes go in the left column (x = 12) and seconds in the right (x = 36), with tens at y
        // = 7 and units at y = 25. The tilts alternate between +0.5 and −0.5 radians.
        renderNumber(ctx, matrices, textRenderer, minute / 10, 12, 7, 0.5f);
        renderNumber(ctx, matrices, textRenderer, minute % 10, 12, 25, -0.5f);
        renderNumber(ctx, matrices, textRenderer, second / 10, 36, 7, -0.5f);
        renderNumber(ctx, matrices, textRenderer, second % 10, 36, 25, 0.5f);
    }

    private void renderNumber(class_332 ctx, class_4587 matrices, class_327 textRenderer, int number, float x, float y, float rotation) {
        renderText(ctx, matrices, textRenderer, Integer.toString(number), x, y, rotation);
    }

    /**
     * Translates to the point and rotates, then draws at −width/2, −3.5 so the text turns about
     * its own centre. The push and pop confine the transform to this string.
     */
    private void renderText(class_332 ctx, class_4587 matrices, class_327 textRenderer, String text, float x, float y, float rotation) {
        float width = textRenderer.method_1727(text);
        matrices.method_22903();
        matrices.method_46416(x, y - 0.5f, 0);
        matrices.method_22907(class_7833.field_40718.rotation(rotation));
        Matrix4f positionMatrix = matrices.method_23760().method_23761();
        textRenderer.method_27521(text, -width / 2f, -3.5f, 0, false, positionMatrix, ctx.field_44658, class_327.class_6415.field_33993, 0, 15728880);
        matrices.method_22909();
    }

    @Override
    public void tick(class_638 world) {
    }

    @Override
    public void clear() {

    }
}
