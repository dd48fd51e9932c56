package com.welnoza.evenmorebars.client.layer;

import com.welnoza.evenmorebars.client.util.ClientBarManager;
import com.welnoza.evenmorebars.common.util.BarType;
import com.welnoza.evenmorebars.core.ModInit;

import net.fabricmc.fabric.api.client.rendering.v1.IdentifiedLayer;
import net.minecraft.class_1109;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_3414;
import net.minecraft.class_3486;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5134;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_9779;

import org.jetbrains.annotations.Nullable;

/**
 * Base for one HUD bar. The layer id comes from the bar type, render draws, and tick and clear
 * keep each layer's own state.
 */
public abstract class BarLayer implements IdentifiedLayer {
    private final class_2960 id;
    private final BarType barType;

    protected BarLayer(BarType barType) {
        this.id = ModInit.id(barType.method_15434());
        this.barType = barType;
    }

    public BarType getBarType() {
        return barType;
    }

    @Override
    public final class_2960 id() {
        return id;
    }

    /**
     * Called every frame
     */
    public final void render(class_332 ctx, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        class_638 world = client.field_1687;
        // Nothing is drawn without a world, while the HUD is hidden, or while the bar type is
        // hidden. The push and pop keep a subclass's translations from reaching later layers.
        if (client.field_1687 != null && !client.field_1690.field_1842 && ClientBarManager.INSTANCE.shouldRender(this.getBarType())) {
            ctx.method_51448().method_22903();
            this.render(client, world, ctx, ctx.method_51448(), tickCounter.method_60637(false));
            ctx.method_51448().method_22909();
        }
    }

    protected void playSound(class_3414 soundEvent, float pitch) {
        this.playSound(soundEvent, pitch, 1f);
    }

    protected void playSound(class_3414 soundEvent, float pitch, float volume) {
        class_310.method_1551().method_1483().method_4873(class_1109.method_4757(soundEvent, pitch, volume));
    }

    /**
     * Draws the bar; the matrix stack is pushed before and popped after
     */
    protected abstract void render(class_310 client, class_638 world, class_332 ctx, class_4587 matrices, float tickProgress);

    public abstract void tick(class_638 world);

    public abstract void clear();

    public boolean onKey(class_304 keyBinding) {
        return false;
    }

    public void onResourceReload() {

    }

    // Y positions above the vanilla status bars
    protected int getYAboveHealth(class_310 client, class_332 ctx) {
        int height = ctx.method_51443();
        // All three helpers fall back to 23 above the bottom when there is no interaction manager
        // or it shows no status bars.
        if(client.field_1761 != null && client.field_1761.method_2908()) {
            // 39 clears the hotbar and the first health row. Extra health rows and the armor row
            // push the bar higher.
            return height - 39 - this.getHealthHeight(client.field_1724, client.field_1705) - this.getArmorHeight(client.field_1724);
        } else {
            return height - 23;
        }
    }

    protected int getYAboveHunger(class_310 client, class_332 ctx) {
        int height = ctx.method_51443();
        if(client.field_1761 != null && client.field_1761.method_2908()) {
            // Ten pixels higher while air bubbles are drawn.
            return height - (this.airBubblesRender(client.field_1724) ? 49 : 39);
        } else {
            return height - 23;
        }
    }

    protected int getYAboveExperience(class_310 client, class_332 ctx) {
        int height = ctx.method_51443();
        if(client.field_1724 != null && client.field_1761 != null && client.field_1761.method_2908()) {
            // The offset grows from 7 to 14 when the player has an experience level.
            return height - 23 - (client.field_1724.field_7520 > 0 ? 14 : 7);
        } else {
            return height - 23;
        }
    }

    private boolean airBubblesRender(@Nullable class_746 player) {
        if(player == null) return false;
        // Under water bubbles count even at full air. Elsewhere they count only while air
        // is below the maximum.
        if(player.method_5777(class_3486.field_15517)) {
            return true;
        }
        int maxAir = player.method_5748();
        // Clamped so a negative air value counts as 0 and never exceeds the maximum.
        int air = Math.clamp(player.method_5669(), 0, maxAir);
        return air < maxAir;
    }

    private int getHealthHeight(@Nullable class_746 player, class_329 inGameHud) {
        if(player == null) return 0;
        // Takes the largest of the attribute, the HUD's stored value and the rounded-up current
        // health.
        float maxHealth = Math.max((float) player.method_45325(class_5134.field_23716), Math.max(inGameHud.field_2033, class_3532.method_15386(player.method_6032())));
        int absorption = class_3532.method_15386(player.method_6067());
        // Spacing drops by one for every 20 combined points past 40 and stays within 3 to 10.
        // Example: max 20, no absorption gives 10 - (1 - 2) = 11, clamped to 10.
        int lineSpacing = class_3532.method_15340(10 - (class_3532.method_15386((maxHealth + absorption) / 20.0F) - 2), 3, 10);
        // Counts rows of ten hearts beyond the first. Example: max 20, no absorption gives
        // (10 + 0 - 1) / 10 = 0, so no extra height; max 22 gives (11 - 1) / 10 = 1.
        int lines = (class_3532.method_15386(maxHealth / 2.0F) + class_3532.method_15386(absorption / 2.0F) - 1) / 10;
        return lineSpacing * lines;
    }

    private int getArmorHeight(@Nullable class_746 player) {
        // Ten pixels for the armor row when the armor value is positive.
        return player != null && player.method_6096() > 0 ? 10 : 0;
    }
}
