/*
 * Holds one player's server-side bar state: which bar types are shown, an optional persuasion
 * wheel with a class_1646 target, a crowbar cooldown, mana and knockout progress. Overloads that
 * take a class_3222 change the state and then send a matching S2C payload so the client mirrors
 * it. Overloads without one only touch server fields, which is what readFromNbt relies on.
 * serverTick advances the counters once per tick, onPlayerJoin resends the visible state, and all
 * counters round-trip through NBT.
 */
package com.welnoza.evenmorebars.common.cca;

import com.welnoza.evenmorebars.common.network.CrowbarCooldownS2CPayload;
import com.welnoza.evenmorebars.common.network.DisplayBarsS2CPayload;
import com.welnoza.evenmorebars.common.network.IncrementKnockoutS2CPayload;
import com.welnoza.evenmorebars.common.network.ManaS2CPayload;
import com.welnoza.evenmorebars.common.network.StartPersuasionWheelS2CPayload;
import com.welnoza.evenmorebars.common.network.StopPersuasionWheelS2CPayload;
import com.welnoza.evenmorebars.common.util.BarType;
import com.welnoza.evenmorebars.common.util.PersuasionWheel;
import com.welnoza.evenmorebars.core.ModComponents;

import it.unimi.dsi.fastutil.objects.ObjectOpenHashSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1301;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4139;
import net.minecraft.class_5819;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;
import org.ladysnake.cca.api.v3.component.Component;
import org.ladysnake.cca.api.v3.component.tick.ServerTickingComponent;

public class BarsComponent implements Component, ServerTickingComponent {
    /**
     * Ticks loaded by resetCrowbarCooldown; serverTick removes one per tick, so a reset cooldown
     * reaches 0 after 200 ticks.
     */
    public static final int DEFAULT_CROWBAR_COOLDOWN = 200;
    /**
     * Upper bound for mana regeneration and the fallback when no mana is saved; from 0, serverTick
     * needs 400 ticks to refill it.
     */
    public static final int MAX_MANA = 400;
    public static final int MANA_FRACTION = 40;
    /**
     * knockoutProgress stops rising at this value, and canKnockout returns true only once it is
     * reached.
     */
    public static final int MAX_KNOCKOUT_PROGRESS = 100;
    private final class_1657 player;
    /**
     * A hash set, so adding a bar that is already present changes nothing, and order is not kept
     * when the set is copied into a list for payloads or NBT.
     */
    private final Set<BarType> bars = new ObjectOpenHashSet<>();
    /**
     * Non-null only while a wheel is active; serverTick ticks it and updatePersuasionWheel routes
     * slot selections into it.
     */
    @Nullable
    private PersuasionWheel persuasionWheel;
    /**
     * The entity that receives the outcome once the wheel is fully shaded. It is cleared when a
     * wheel is started or stopped through the synced setter, and after an outcome is applied.
     */
    @Nullable
    private class_1646 persuadingEntity;
    private int crowbarCooldown;
    private int mana = MAX_MANA;
    private int knockoutProgress;
    /**
     * Knockout points granted but not yet applied; serverTick moves them into knockoutProgress one
     * per tick, so a grant fills the bar gradually instead of at once.
     */
    private int knockoutIncrement;

    public BarsComponent(class_1657 player) {
        this.player = player;
    }

    /**
     * Resolves the component attached to the player through the ModComponents.BARS key.
     */
    public static BarsComponent get(class_1657 player) {
        return ModComponents.BARS.get(player);
    }

    public void clearBars() {
        this.bars.clear();
    }

    public void addBar(BarType barType) {
        this.bars.add(barType);
    }

    public void removeBar(BarType barType) {
        this.bars.remove(barType);
    }

    public void addBars(Collection<BarType> barTypes) {
        this.bars.addAll(barTypes);
    }

    public void removeBars(Collection<BarType> barTypes) {
        this.bars.removeAll(barTypes);
    }

    /**
     * Synced variant: updates the set, then tells that client to show the bar, sending the payload
     * even if the bar was already present.
     */
    public void addBar(class_3222 player, BarType barType) {
        this.addBar(barType);
        ServerPlayNetworking.send(player, new DisplayBarsS2CPayload(true, barType));
    }

    public void removeBar(class_3222 player, BarType barType) {
        this.removeBar(barType);
        ServerPlayNetworking.send(player, new DisplayBarsS2CPayload(false, barType));
    }

    public void addBars(class_3222 player, List<BarType> barTypes) {
        this.addBars(barTypes);
        ServerPlayNetworking.send(player, new DisplayBarsS2CPayload(true, barTypes));
    }

    public void removeBars(class_3222 player, List<BarType> barTypes) {
        this.removeBars(barTypes);
        ServerPlayNetworking.send(player, new DisplayBarsS2CPayload(false, barTypes));
    }

    public boolean hasBar(BarType barType) {
        return this.bars.contains(barType);
    }

    @Nullable
    public PersuasionWheel getPersuasionWheel() {
        return this.persuasionWheel;
    }

    /**
     * Changes only the server field, without clearing persuadingEntity or notifying the client;
     * readFromNbt uses it so loading sends no packets.
     */
    public void setPersuasionWheel(@Nullable PersuasionWheel persuasionWheel) {
        this.persuasionWheel = persuasionWheel;
    }

    /**
     * Starting or stopping a wheel drops any previous target entity. A null wheel sends the stop
     * payload, while a non-null one sends the full wheel to the client.
     */
    public void setPersuasionWheel(class_3222 player, @Nullable PersuasionWheel persuasionWheel) {
        this.persuasionWheel = persuasionWheel;
        this.setPersuadingEntity(null);
        ServerPlayNetworking.send(
                player,
                this.persuasionWheel == null ? StopPersuasionWheelS2CPayload.INSTANCE : new StartPersuasionWheelS2CPayload(this.persuasionWheel)
        );
    }

    @Nullable
    public class_1646 getPersuadingEntity() {
        return this.persuadingEntity;
    }

    public void setPersuadingEntity(@Nullable class_1646 persuadingEntity) {
        this.persuadingEntity = persuadingEntity;
    }

    /**
     * Shaded slots are ignored, and so is any slot while no wheel is active. When a selection
     * leaves the wheel fully shaded and a target is set, the outcome is applied once and the
     * target is cleared.
     */
    public void updatePersuasionWheel(int slot) {
        if(this.persuasionWheel != null && !this.persuasionWheel.isShaded(slot)) {
            this.persuasionWheel.selectWedge(slot);
            if(this.persuasionWheel.isFullyShaded() && this.persuadingEntity != null) {
                // Integer division scales the disposition down. 1460 gives 73 and takes the first
                // branch, 500 gives 25 and takes the second, and 1000 gives 50, so neither
                // method_19072 call runs.
                int disposition = this.persuasionWheel.getDisposition() / 20;
                if(disposition >= 70) {
                    this.persuadingEntity.method_21651().method_19072(
                            this.player.method_5667(),
                            class_4139.field_18427,
                            25
                    );
                } else if(disposition <= 30) {
                    this.persuadingEntity.method_21651().method_19072(
                            this.player.method_5667(),
                            class_4139.field_18424,
                            25
                    );
                }
                // These two calls run for every finished wheel with a target, whatever band the
                // disposition fell into.
                this.persuadingEntity.method_19192(this.player);
                this.persuadingEntity.method_17449(
                        this.player,
                        this.persuadingEntity.method_5476(),
                        this.persuadingEntity.method_7231().comp_3522()
                );
                // Clearing the target stops later selections on the already fully shaded wheel
                // from applying the outcome again.
                this.persuadingEntity = null;
            }
        }
    }

    /**
     * Adds to the pending amount rather than to progress, so calls stack: two calls of 30 leave 60
     * to drain over 60 ticks. The client is told the amount right away.
     */
    public void incrementKnockout(class_3222 player, int amount) {
        this.knockoutIncrement += amount;
        ServerPlayNetworking.send(player, new IncrementKnockoutS2CPayload(amount));
    }

    public boolean canKnockout() {
        return this.knockoutProgress >= MAX_KNOCKOUT_PROGRESS;
    }

    @Override
    public void serverTick() {
        // Order within the tick is wheel, cooldown, mana, then knockout; cooldown and mana each
        // move by one and stop at 0 and MAX_MANA.
        if(this.persuasionWheel != null) {
            this.persuasionWheel.tick();
        }
        if(this.crowbarCooldown > 0) {
            this.crowbarCooldown--;
        }
        if(this.mana < MAX_MANA) {
            this.mana++;
        }
        // One pending point is used up per tick even after progress is capped. With progress 90
        // and 20 pending, progress reaches 100 after 10 ticks, and the other 10 ticks only drain
        // the pending count.
        if(this.knockoutIncrement > 0) {
            this.knockoutIncrement--;
            if(this.knockoutProgress < MAX_KNOCKOUT_PROGRESS) {
                this.knockoutProgress++;
            }
        }
    }

    /**
     * Resends state kept on the server so a joining client can show it again; no bars payload is
     * sent for an empty set.
     */
    public void onPlayerJoin(class_3222 player) {
        if(!this.bars.isEmpty()) {
            ServerPlayNetworking.send(player, new DisplayBarsS2CPayload(true, new ArrayList<>(this.bars)));
        }
        // A stored wheel is only sent when PERSUASION_WHEEL is also in the bar set.
        if(this.hasBar(BarType.PERSUASION_WHEEL) && this.persuasionWheel != null) {
            ServerPlayNetworking.send(player, new StartPersuasionWheelS2CPayload(this.persuasionWheel));
        }
        if(this.hasBar(BarType.CROWBAR)) {
            this.sendCrowbarCooldown(player);
        }
    }

    public int getCrowbarCooldown() {
        return this.crowbarCooldown;
    }

    public void setCrowbarCooldown(int crowbarCooldown) {
        this.crowbarCooldown = crowbarCooldown;
    }

    /**
     * Restores the full cooldown without sending it; sendCrowbarCooldown pushes the new value to
     * the client.
     */
    public void resetCrowbarCooldown() {
        this.crowbarCooldown = DEFAULT_CROWBAR_COOLDOWN;
    }

    public void sendCrowbarCooldown(class_3222 player) {
        ServerPlayNetworking.send(player, new CrowbarCooldownS2CPayload(this.crowbarCooldown));
    }

    public int getMana() {
        return this.mana;
    }

    public void setMana(int mana) {
        this.mana = mana;
    }

    public void sendMana(class_3222 player) {
        ServerPlayNetworking.send(player, new ManaS2CPayload(this.mana));
    }

    /**
     * Uses method_49998 with class_1301.field_52443 and a range of 10.0 to find the hit position.
     * It plays class_3417.field_14627 there and spawns ten class_2398.field_11207 particles at the
     * same point.
     */
    public void castPrestidigitation() {
        class_239 hitResult = class_1675.method_49998(
                this.player,
                class_1301.field_52443,
                10.0D
        );
        class_243 pos = hitResult.method_17784();
        class_1937 world = this.player.method_37908();
        class_5819 random = this.player.method_59922();
        world.method_8486(pos.field_1352, pos.field_1351, pos.field_1350, class_3417.field_14627, class_3419.field_15248, 1F, 2F, false);
        for(int i = 0; i < 10; i++) {
            // Each velocity component is method_43059() scaled by 0.1, so particles leave the
            // point in varied directions at low speed.
            double velocityX = random.method_43059() * 0.1F;
            double velocityY = random.method_43059() * 0.1F;
            double velocityZ = random.method_43059() * 0.1F;
            world.method_8406(class_2398.field_11207, pos.field_1352, pos.field_1351, pos.field_1350, velocityX, velocityY, velocityZ);
        }
    }

    /**
     * Replaces the whole state rather than merging: bars are cleared before the saved list is
     * added. Missing keys fall back to no wheel, no bars, 0 for the counters and MAX_MANA for
     * mana.
     */
    @Override
    public void readFromNbt(class_2487 nbt, class_7225.class_7874 registryLookup) {
        this.setPersuasionWheel(nbt.method_67491("persuasion_wheel", PersuasionWheel.CODEC).orElse(null));
        this.clearBars();
        this.addBars(nbt.method_67491("bars", BarType.LIST_CODEC).orElseGet(List::of));
        this.crowbarCooldown = nbt.method_68083("crowbar_cooldown", 0);
        this.mana = nbt.method_68083("mana", MAX_MANA);
        this.knockoutProgress = nbt.method_68083("knockout_progress", 0);
        this.knockoutIncrement = nbt.method_68083("knockout_increment", 0);
    }

    /**
     * Writes each field under the same key readFromNbt reads, copying the bar set into a list for
     * BarType.LIST_CODEC.
     */
    @Override
    public void writeToNbt(class_2487 nbt, class_7225.class_7874 registryLookup) {
        nbt.method_68082("persuasion_wheel", PersuasionWheel.CODEC, this.getPersuasionWheel());
        nbt.method_67494("bars", BarType.LIST_CODEC, new ArrayList<>(this.bars));
        nbt.method_10569("crowbar_cooldown", this.crowbarCooldown);
        nbt.method_10569("mana", this.mana);
        nbt.method_10569("knockout_progress", this.knockoutProgress);
        nbt.method_10569("knockout_increment", this.knockoutIncrement);
    }
}
