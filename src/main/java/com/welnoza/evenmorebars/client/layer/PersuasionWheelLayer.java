/*
 * Draws an interactive four-slot wheel in the top-left HUD corner and drives it from key presses.
 * Keys move a selector between fixed slots or pick the slot under it. A pick updates the held
 * wheel, starts a bounce, spins the wedges a quarter turn, plays sounds and sends the slot to the
 * server. tick advances the wheel and eases both rotations toward their targets, and render blends
 * previous and current values by tickProgress. setWheel starts a session and clear resets it; with
 * no wheel only the background and selector are drawn, and keys are not consumed.
 */
package com.welnoza.evenmorebars.client.layer;

import com.welnoza.evenmorebars.common.network.PersuasionWheelSelectC2SPayload;
import com.welnoza.evenmorebars.common.util.BarType;
import com.welnoza.evenmorebars.common.util.PersuasionWheel;
import com.welnoza.evenmorebars.core.ModInit;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5481;
import net.minecraft.class_638;
import net.minecraft.class_7833;

import org.jetbrains.annotations.Nullable;

public class PersuasionWheelLayer extends BarLayer {

    public static final PersuasionWheelLayer INSTANCE = new PersuasionWheelLayer(BarType.PERSUASION_WHEEL);

    public static final class_2960 WHEEL = ModInit.id("persuasion_wheel/wheel");
    public static final class_2960 SELECTOR = ModInit.id("persuasion_wheel/selector");

    public static final class_2960 WEDGE_1 = ModInit.id("persuasion_wheel/wedge_1");
    public static final class_2960 WEDGE_2 = ModInit.id("persuasion_wheel/wedge_2");
    public static final class_2960 WEDGE_3 = ModInit.id("persuasion_wheel/wedge_3");
    public static final class_2960 WEDGE_4 = ModInit.id("persuasion_wheel/wedge_4");

    public static final class_2960 SHADE = ModInit.id("persuasion_wheel/shade");

    private @Nullable PersuasionWheel wheel;
    /**
     * Each rotation is kept beside its previous-tick value so render can interpolate between the
     * two by tickProgress.
     */
    private float selectorRotation;
    private float lastSelectorRotation;
    private float wedgeRotation;
    private float lastWedgeRotation;
    /**
     * Slot index 0 to 3, turned into an angle by getRotation; the selector eases toward that
     * angle.
     */
    private int selectorSlot = 0;
    /**
     * Counts successful picks; while it is zero the bounce stays off and ticksSinceSelection does
     * not advance.
     */
    private int shadedWedges = 0;
    private int ticksSinceSelection;


    private PersuasionWheelLayer(BarType barType) {
        super(barType);
    }

    @Override
    protected void render(class_310 client, class_638 world, class_332 ctx, class_4587 matrices, float tickProgress) {
        matrices.method_46416(5, 5, 0);
        if(this.wheel != null) {
            // Bounce effect
            float ticks = this.shadedWedges == 0 || this.ticksSinceSelection > 40 ? 0 : this.ticksSinceSelection + tickProgress;
            // decay is 1/(t²+1), so the wobble fades. For t = 1, decay is 0.5 and sin(1) ≈ 0.84,
            // giving a scale of about 1 − 0.84·0.5·0.3 ≈ 0.87. At t = 0 the scale is exactly 1,
            // and t is forced to 0 after 40 ticks.
            float decay = 1 / (ticks * ticks + 1);
            float scale = 1 - class_3532.method_15374(ticks) * decay * 0.3f;
            // Scaling about 23.5,23.5, the centre of the 47×47 wheel sprite, makes the wheel pulse
            // in place instead of shrinking toward its corner.
            matrices.method_46416(23.5f, 23.5f, 0);
            matrices.method_22905(scale, scale, 1);
            matrices.method_46416(-23.5f, -23.5f, 0);

            // Draw wedges
            float wedgeRotation = class_3532.method_16439(tickProgress, this.lastWedgeRotation, this.wedgeRotation);
            for(int wedge = 0; wedge < 4; wedge++) {
                // Wedges get the animated spin offset added to their slot angle.
                renderWedge(ctx, matrices, getWedgeSprite(this.wheel, wedge), getRotation(wedge) + wedgeRotation);
            }

            // Draw shaded wedges
            for(int wedge = 0; wedge < 4; wedge++) {
                if(this.wheel.isShaded(wedge)) {
                    // Shades use only the slot angle, without the spin offset, so they stay on
                    // their slots while the wedges turn.
                    renderWedge(ctx, matrices, SHADE, getRotation(wedge));
                }
            }
        }

        // Draw wheel/background
        ctx.method_52706(class_1921::method_62277, WHEEL, 0, 0, 47, 47);

        renderSelector(ctx, matrices, tickProgress);

        // Render disposition
        if(this.wheel != null) {
            class_327 textRenderer = client.field_1772;
            // The raw value is divided by 20 before display. For example, 1500 shows 75 in green
            // and 500 shows 25 in red; anything from 31 to 69 uses -1.
            int disposition = this.wheel.getDisposition() / 20;
            int color = disposition >= 70 ? 0x88FF88 : disposition <= 30 ? 0xFF8888 : -1;
            class_5481 text = class_2561.method_43470(Integer.toString(disposition)).method_30937();
            float textWidth = textRenderer.method_30880(text);
            // Subtracting half the measured width centres the number on x = 23.5.
            textRenderer.method_37296(text, 23.5f - textWidth / 2, 19, color, 0, matrices.method_23760().method_23761(), ctx.field_44658, 15728880);
        }
    }

    /**
     * Moves the origin to the wheel centre, rotates, then shifts by -13.5,0.5 so the 27×20 sprite
     * sits centred just below the centre before the rotation carries it to its slot. The push and
     * pop keep this transform out of later draws.
     */
    private void renderWedge(class_332 ctx, class_4587 matrices, class_2960 wedgeTexture, float rotation) {
        matrices.method_22903();
        matrices.method_46416(23.5f, 23.5f, 0);
        matrices.method_22907(class_7833.field_40718.rotation(rotation));
        matrices.method_46416(-13.5f, 0.5f, 0);
        ctx.method_52706(class_1921::method_62277, wedgeTexture, 0, 0, 27, 20);
        matrices.method_22909();
    }

    /**
     * Uses the same centre-rotate-offset pattern as renderWedge; -16.5,-0.5 centres the 33×23
     * sprite horizontally and places it just above the centre line.
     */
    private void renderSelector(class_332 ctx, class_4587 matrices, float tickProgress) {
        // Draw Selector
        float rotation = class_3532.method_16439(tickProgress, this.lastSelectorRotation, this.selectorRotation);
        matrices.method_22903();
        matrices.method_46416(23.5f, 23.5f, 0);
        matrices.method_22907(class_7833.field_40718.rotation(rotation));
        matrices.method_46416(-16.5f, -0.5f, 0);
        ctx.method_52706(class_1921::method_62277, SELECTOR, 0, 0, 33, 23);
        matrices.method_22909();
    }

    @Override
    public void tick(class_638 world) {
        if(this.wheel == null) return;
        this.wheel.tick();
        if(this.shadedWedges > 0)
            this.ticksSinceSelection++;

        this.lastSelectorRotation = this.selectorRotation;
        // The previous values are saved before easing so render interpolates across exactly one
        // tick. The selector eases toward its slot's angle, and the wedge offset eases back to 0
        // after selectWedge pushes it away.
        this.selectorRotation = class_3532.method_61345(0.75f, this.selectorRotation, getRotation(this.selectorSlot));
        this.lastWedgeRotation = this.wedgeRotation;
        this.wedgeRotation = class_3532.method_61345(0.75f, this.wedgeRotation, 0);
    }

    /**
     * Returns true, consuming the key, only when a wheel is set and one of five option bindings
     * matches. Four of them jump the selector to slots 2, 1, 3 and 0, and the fifth picks the
     * current slot.
     */
    @Override
    public boolean onKey(class_304 keyBinding) {
        if(this.wheel == null) return false;
        class_310 client = class_310.method_1551();
        if(keyBinding.method_1435(client.field_1690.field_1894)) {
            moveSelector(2);
            return true;
        }

        if(keyBinding.method_1435(client.field_1690.field_1913)) {
            moveSelector(1);
            return true;
        }

        if(keyBinding.method_1435(client.field_1690.field_1849)) {
            moveSelector(3);
            return true;
        }

        if(keyBinding.method_1435(client.field_1690.field_1881)) {
            moveSelector(0);
            return true;
        }

        if(keyBinding.method_1435(client.field_1690.field_1903)) {
            selectWedge();
            return true;
        }

        return false;
    }

    /**
     * Sounds play only when the slot actually changes, and the villager sound is skipped for
     * shaded slots. The slot is stored even when no wheel is set.
     */
    private void moveSelector(int slot) {
        if(this.wheel != null && this.selectorSlot != slot) {
            if(!this.wheel.isShaded(slot)) {
                playVillagerSound(slot);
            }
            playSound(class_3417.field_26972, 1.25f);

        }
        this.selectorSlot = slot;
    }

    private void playVillagerSound(int slot) {
        if(this.wheel == null) return;
        // Picks one of two sounds depending on whether the wheel reports the slot as positive.
        class_3414 soundEvent = this.wheel.isPositive(slot) ? class_3417.field_14815 : class_3417.field_15008;
        playSound(soundEvent, 1.0f);
    }

    private void selectWedge() {
        // The shaded check means each slot can be picked at most once; repeated presses on it do
        // nothing.
        if(this.wheel != null && !this.wheel.isShaded(this.selectorSlot)) {
            this.wheel.selectWedge(this.selectorSlot);
            this.shadedWedges++;
            this.ticksSinceSelection = 0;
            // Both the current and previous values shift by a quarter turn, so interpolation
            // starts from the offset without a one-frame jump. tick then eases the offset back to
            // 0, which shows as a spin.
            this.lastWedgeRotation -= 1.5707964F;
            this.wedgeRotation -= 1.5707964F;
            playSound(class_3417.field_23199, 1.25f);
            // Only the slot index goes to the server; the local wheel was already updated above.
            ClientPlayNetworking.send(new PersuasionWheelSelectC2SPayload(this.selectorSlot));
        }

    }

    @Override
    public void clear() {
        this.wheel = null;
        this.selectorRotation = 0;
        this.lastSelectorRotation = 0;
        this.wedgeRotation = 0;
        this.lastWedgeRotation = 0;
        this.selectorSlot = 0;
        this.shadedWedges = 0;
        this.ticksSinceSelection = 0;
    }

    public void setWheel(@Nullable PersuasionWheel wheel) {
        // clear runs first so no animation state carries over from an earlier wheel. The sound for
        // slot 0 then plays only if the new wheel is non-null.
        this.clear();
        this.wheel = wheel;
        playVillagerSound(this.selectorSlot);
    }

    /*
     * Get sprite id for the given wedge slot of the given wheel
     */
    private static class_2960 getWedgeSprite(PersuasionWheel wheel, int slot) {
        // Wedge values 0 to 2 map to the first three sprites; any other value falls through to
        // WEDGE_4.
        return switch (wheel.getWedge(slot)) {
            case 0 -> WEDGE_1;
            case 1 -> WEDGE_2;
            case 2 -> WEDGE_3;
            default -> WEDGE_4;
        };
    }

    /*
     * Get radian rotation of slot
     */
    private static float getRotation(int slot) {
        // Slots are quarter turns in radians: 1 is +π/2, 2 is π and 3 is −π/2. The default branch
        // covers slot 0 and any out-of-range slot.
        return switch (slot) {
            default -> 0.0F;
            case 1 -> 1.5707964F;
            case 2 -> 3.1415927F;
            case 3 -> -1.5707964F;
        };
    }
}
