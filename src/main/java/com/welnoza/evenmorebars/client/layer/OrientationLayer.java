/*
 * Draws an orientation gauge from the local player's current angles: a dial rotated by a yaw value
 * and a ticker that slides vertically with pitch, both interpolated by tickProgress so they move
 * smoothly between ticks. The layer keeps no state of its own, so tick and clear do nothing and
 * every value is read from the player while rendering.
 */
package com.welnoza.evenmorebars.client.layer;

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
import net.minecraft.class_7833;

public class OrientationLayer extends BarLayer {
    public static final OrientationLayer INSTANCE = new OrientationLayer(BarType.ORIENTATION);
    public static final class_2960 BACKGROUND = ModInit.id("orientation/background");
    public static final class_2960 PITCH_TICKER = ModInit.id("orientation/pitch_ticker");
    public static final class_2960 YAW_DIAL = ModInit.id("orientation/yaw_dial");

    private OrientationLayer(BarType type) {
        super(type);
    }

    @Override
    protected void render(class_310 client, class_638 world, class_332 ctx, class_4587 matrices, float tickProgress) {
        matrices.method_46416(ctx.method_51421() - 58, ctx.method_51443() - 131, 0);

        ctx.method_52706(class_1921::method_62277, BACKGROUND, 0, 0, 53, 45);
        class_746 player = client.field_1724;
        
        if(player != null) {
            matrices.method_22903();
            matrices.method_46416(30.5f, 22.5f, 0);
            // Rotates about background point 30.5, 22.5 by the degrees interpolated from
            // player.field_6259 to player.field_6241.
            matrices.method_22907(class_7833.field_40718.rotationDegrees(class_3532.method_16439(tickProgress, player.field_6259, player.field_6241)));
            // Shifting back 1.5 px after rotating makes the 3 px wide dial turn about the point
            // 1.5, 1.5 in its own coordinates.
            matrices.method_46416(-1.5f, -1.5f, 0);
            ctx.method_52706(class_1921::method_62277, YAW_DIAL, 0, 0, 3, 21);
            matrices.method_22909();

            matrices.method_22903();
            float pitch = class_3532.method_16439(tickProgress, player.field_6004, player.method_36455());
            // Maps pitch -90 to 90 onto y -1 to 41; a level pitch of 0 gives y 20, so the 5 px
            // ticker centers at 22.5, the height of the dial's pivot.
            matrices.method_46416(1, class_3532.method_37959(pitch, -90, 90, -1, 41), 0);
            ctx.method_52706(class_1921::method_62277, PITCH_TICKER, 0, 0, 6, 5);
            matrices.method_22909();
        }

    }

    @Override
    public void tick(class_638 world) {

    }

    @Override
    public void clear() {

    }
}
