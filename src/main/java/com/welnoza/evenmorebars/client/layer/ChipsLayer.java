/*
 * Runs a card-hand scoring display for the chips bar. Chips are added to a running score,
 * multiplied by the current hand type's mult, counted into a total over ten ticks and checked
 * against a requirement that rises each round. Callers drive it in order: setHandType and
 * scoreChips while a hand builds up, multiplyChips to bank the product, then transferChips to
 * start moving it into the total. tick advances the wobble timers, finishes a transfer and eases
 * the fire glow, while render reads the same fields to draw the scoreboard, so all of this state
 * lives on one shared singleton.
 */
package com.welnoza.evenmorebars.client.layer;

import com.welnoza.evenmorebars.common.util.BarType;
import com.welnoza.evenmorebars.common.util.card.HandType;
import com.welnoza.evenmorebars.core.ModInit;

import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_638;
import net.minecraft.class_7833;
import net.minecraft.class_9848;

import org.jetbrains.annotations.Nullable;

public class ChipsLayer extends BarLayer {
    public static final ChipsLayer INSTANCE = new ChipsLayer(BarType.CHIPS);
    public static final class_2960 CHIP = ModInit.id("chips/chip");
    public static final class_2960 SCOREBOARD = ModInit.id("chips/scoreboard");
    public static final class_2960 FIRE = ModInit.id("chips/fire");
    /**
     * Starting requirement; each completed round raises it by 150 in tick (300, 450, 600, and so
     * on), and clear puts it back here.
     */
    private static final int DEFAULT_CHIP_REQUIREMENT = 300;
    /**
     * A transfer lasts this many ticks, and the displayed numbers interpolate across it.
     */
    private static final int MAX_TRANSFER_TICKS = 10;
    @Nullable
    private HandType handType;
    private int scoringChips;
    private int multipliedChips;
    private int totalChips;
    /**
     * Animation counters hold -1 when idle and count up from 0 after a restart; renderText uses
     * the count plus tickProgress as its wobble time, and a negative value skips the wobble.
     */
    private int chipsAnimation;
    private int multAnimation;
    private int middleAnimation;
    /**
     * -1 means no transfer is running; otherwise it counts from 0 up to MAX_TRANSFER_TICKS.
     */
    private int chipTransferTicks = -1;
    private int chipRequirement = DEFAULT_CHIP_REQUIREMENT;
    /**
     * Eased toward 1 while the pending or banked product meets the requirement, and toward 0
     * otherwise.
     */
    private float fireAlpha;

    private ChipsLayer(BarType type) {
        super(type);
    }

    public void setHandType(@Nullable HandType handType) {
        // Only a change to a different non-null hand restarts the middle-text wobble; setting null
        // or the same hand leaves it alone.
        if(handType != null && this.handType != handType) {
            this.middleAnimation = 0;
        }
        this.handType = handType;
    }

    /**
     * Chips accumulate until multiplyChips zeroes them, and each call restarts the chips wobble.
     */
    public void scoreChips(int chips) {
        this.scoringChips += chips;
        this.chipsAnimation = 0;
    }

    /**
     * Banks the product before dropping scoringChips and the hand, so the order of these steps
     * matters; hand chips 10, scored 20 and mult 4 give (10 + 20) * 4 = 120.
     */
    public void multiplyChips() {
        this.middleAnimation = 0;
        this.multipliedChips = this.calculateMultipliedChips();
        this.scoringChips = 0;
        this.handType = null;
    }

    /**
     * The total jumps at once; getRequirementText and getMiddleText hide the jump by subtracting a
     * shrinking share of multipliedChips until tick ends the transfer.
     */
    public void transferChips() {
        this.chipTransferTicks = 0;
        this.totalChips += this.multipliedChips;
    }

    public boolean passedRequirement() {
        return this.totalChips >= this.chipRequirement;
    }

    /**
     * True if either the already banked product or the one the current hand would give reaches the
     * requirement.
     */
    public boolean multipliedPassesRequirement() {
        return this.chipRequirement <= this.multipliedChips || this.chipRequirement <= this.calculateMultipliedChips();
    }

    /**
     * The same test with the current total added, telling whether the hand in play would finish
     * the round.
     */
    public boolean handEndsRound() {
        return this.chipRequirement <= this.multipliedChips + this.totalChips || this.chipRequirement <= this.calculateMultipliedChips() + this.totalChips;
    }

    @Override
    protected void render(class_310 client, class_638 world, class_332 ctx, class_4587 matrices, float tickProgress) {
        class_327 textRenderer = client.field_1772;

        // Anchors the layer 116 px from the right edge and 125 px above the bottom; all later
        // offsets are relative to this point.
        matrices.method_46416(ctx.method_51421() - 116, ctx.method_51443() - 125, 0);
        ctx.method_52706(class_1921::method_62277, SCOREBOARD, 0, 0, 53, 39);

        // Below 5% alpha the fire sprites are skipped; both flames use one sprite, tinted blue on
        // one side and red on the other.
        if(this.fireAlpha > 0.05f) {
            int alpha = (int) (this.fireAlpha * 255);
            ctx.method_52707(class_1921::method_62277, FIRE, 4, 12, 17, 12, class_9848.method_61330(alpha, 0x2A7CF7));
            ctx.method_52707(class_1921::method_62277, FIRE, 32, 12, 17, 12, class_9848.method_61330(alpha, 0xF72A2A));
        }

        class_2561 requirementText = getRequirementText(tickProgress);
        class_2561 middleText = getMiddleText(tickProgress);
        class_2561 chipsText = getChipsText();
        class_2561 multText = getMultText();

        // Requirement text is centered at x 30.5 and limited to 40 px; its returned width is used
        // to place the chip icon.
        float requirementWidth = renderText(textRenderer, 30.5f, 2, requirementText, ctx, matrices, 0, 40, -1);

        matrices.method_22903();
        // Puts the 7 px chip just left of the centered requirement text, ending 1 px before the
        // text's left edge.
        matrices.method_46416(22.5f - requirementWidth / 2, 2, 0);
        ctx.method_52706(class_1921::method_62277, CHIP, 0, 0, 7, 7);
        matrices.method_22909();

        if(middleText != null) {
            renderText(textRenderer, 26.5f, 15, middleText, ctx, matrices, 0, 49, this.middleAnimation + tickProgress);
        }

        // Chips text is right-aligned to x 21 and mult text left-aligned from x 32, so they sit on
        // either side of the gap; only the chips text wobbles.
        renderText(textRenderer, 21, 26, chipsText, ctx, matrices, -1, 17, this.chipsAnimation + tickProgress);
        renderText(textRenderer, 32, 26, multText, ctx, matrices, 1, 17, -1);
    }

    private float renderText(class_327 textRenderer, float x, float y, class_2561 text, class_332 ctx, class_4587 matrices, int alignment, float maxWidth, float animationTime) {
        float width = textRenderer.method_27525(text) - 1;
        // Negative alignment gives right alignment, positive gives left and zero centers: after
        // the later shift by offset - width / 2, the text starts at -width, 0 or -width / 2.
        float offset = alignment < 0 ? -width / 2 : alignment > 0 ? width / 2 : 0;
        matrices.method_22903();
        // Shifts to the vertical middle of the line so rotation and scaling pivot there; the later
        // -3.5 undoes it.
        matrices.method_46416(x, y + 3.5f, 0);

        if(animationTime > 0) {
            // Damped sine wobble: at time 1 the angle is sin(1) * 0.5 * 0.25, about 0.105 rad, and
            // it fades as the time grows.
            float decay = 1 / (animationTime * animationTime + 1);
            matrices.method_22907(class_7833.field_40718.rotation(class_3532.method_15374(animationTime) * decay * 0.25f));
        }

        // Shrinks over-wide text uniformly to fit; 60 px text with a 40 px limit gets scale 0.667.
        if(width > maxWidth) {
            float scale = maxWidth / width;
            matrices.method_22905(scale, scale, 1);
        }

        matrices.method_46416(offset - width / 2, -3.5f, 0);
        ctx.method_51439(textRenderer, text, 0, 0, -1, true);
        matrices.method_22909();

        // Reports the on-screen width after any shrink.
        return Math.min(width, maxWidth);
    }

    private class_2561 getRequirementText(float tickProgress) {
        int chips;
        if(this.chipTransferTicks < 0) {
            chips = this.totalChips;
        } else {
            // During a transfer the total already includes multipliedChips, so subtracting an
            // amount falling from multipliedChips to 0 makes the count roll up; a total of 120
            // with 120 banked shows 60 at transfer tick 5.
            chips = this.totalChips - class_3532.method_48781((this.chipTransferTicks + tickProgress) / MAX_TRANSFER_TICKS, this.multipliedChips, 0);
        }

        return class_2561.method_43470(Integer.toString(chips))
                .method_10852(class_2561.method_43470("/").method_54663(0xAAAAAA))
                .method_10852(class_2561.method_43470(Integer.toString(this.chipRequirement)).method_54663(0xFFAAAA));
    }

    @Nullable
    private class_2561 getMiddleText(float tickProgress) {
        // A banked product, counting down during a transfer, takes priority; otherwise the hand
        // name is shown, or nothing when there is no hand.
        if(this.multipliedChips > 0) {
            int chips;
            if(this.chipTransferTicks < 0) {
                chips = this.multipliedChips;
            } else {
                chips = class_3532.method_48781((this.chipTransferTicks + tickProgress) / MAX_TRANSFER_TICKS, this.multipliedChips, 0);
            }
            return class_2561.method_43470(Integer.toString(chips));
        }
        return this.handType == null ? null : class_2561.method_43471(this.handType.getTranslationKey());
    }

    private class_2561 getChipsText() {
        // Shows scored chips plus the hand's base chips, the same sum that
        // calculateMultipliedChips multiplies.
        return class_2561.method_43470(Integer.toString(this.scoringChips + (this.handType == null ? 0 : this.handType.getChips())));
    }

    private class_2561 getMultText() {
        return class_2561.method_43470(Integer.toString(this.handType == null ? 0 : this.handType.getMult()));
    }

    private int calculateMultipliedChips() {
        if(this.handType == null) {
            return 0;
        }
        return (this.handType.getChips() + this.scoringChips) * this.handType.getMult();
    }

    @Override
    public void tick(class_638 world) {
        if(this.chipsAnimation >= 0) this.chipsAnimation++;
        if(this.multAnimation >= 0) this.multAnimation++;
        if(this.middleAnimation >= 0) this.middleAnimation++;
        // Because of the pre-increment, a transfer started at 0 ends on the tenth tick. It then
        // clears the banked product and, if the total met the requirement, raises the requirement
        // by 150 and starts the total over.
        if(this.chipTransferTicks >= 0 && ++this.chipTransferTicks >= MAX_TRANSFER_TICKS) {
            this.chipTransferTicks = -1;
            this.multipliedChips = 0;
            if(this.passedRequirement()) {
                this.chipRequirement += 150;
                this.totalChips = 0;
                this.playSound(class_3417.field_14709, 1, 0.75f);
            }
        }

        if(this.multipliedPassesRequirement()) {
            // Moves 20% of the way to the target each tick; starting from 0 this gives 0.2, 0.36,
            // 0.488.
            this.fireAlpha = class_3532.method_16439(0.2f, this.fireAlpha, 1);
        } else  {
            this.fireAlpha = class_3532.method_16439(0.2f, this.fireAlpha, 0);
        }
    }

    @Override
    public void clear() {
        this.handType = null;
        this.scoringChips = 0;
        this.multipliedChips = 0;
        this.totalChips = 0;
        this.chipTransferTicks = -1;
        // Animations go to -1 so they stay still until the next event sets them back to 0.
        this.chipsAnimation = -1;
        this.multAnimation = -1;
        this.middleAnimation = -1;
        this.chipRequirement = DEFAULT_CHIP_REQUIREMENT;
        this.fireAlpha = 0;
    }
}
