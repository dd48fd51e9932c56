/*
 * Records the local player's state for a number of ticks, then replays it as a second copy of the
 * player drawn in the world. startTracking sets how many ticks to record and how long to wait.
 * onEndTick then records one Entry per tick, counts down the delay, and finally drops one recorded
 * Entry per tick. Meanwhile afterEntities draws the player posed as the oldest remaining Entry
 * each frame. Recording, waiting and playback happen in that order, because afterEntities draws
 * nothing while either counter is positive. replay refills the playback list from entryCache once
 * recording has finished, and onLoginStart resets all four fields.
 */
package com.welnoza.evenmorebars.client.renderer;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientLoginConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1109;
import net.minecraft.class_1268;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_4050;
import net.minecraft.class_635;
import net.minecraft.class_638;
import net.minecraft.class_743;
import net.minecraft.class_744;
import net.minecraft.class_746;
import net.minecraft.class_8080;

public class AnomalyRenderer implements WorldRenderEvents.AfterEntities, ClientTickEvents.EndWorldTick, ClientLoginConnectionEvents.Init {

    public static final AnomalyRenderer INSTANCE = new AnomalyRenderer();

    /**
     * The playback queue, which playback drains from the front; it holds the same Entry objects as
     * entryCache.
     */
    private final List<Entry> entries = new ObjectArrayList<>();
    /**
     * Keeps the whole recording, so replay can run playback again after entries has been drained.
     */
    private final List<Entry> entryCache = new ObjectArrayList<>();
    private int trackingTicks = 0;
    private int playbackDelay = 0;

    private AnomalyRenderer() {}

    public void registerEvents() {
        WorldRenderEvents.AFTER_ENTITIES.register(this);
        ClientTickEvents.END_WORLD_TICK.register(this);
        ClientLoginConnectionEvents.INIT.register(this);
    }

    public void startTracking(int trackingTicks, int playbackDelay) {
        // Clearing both lists drops any earlier recording. With trackingTicks 0 nothing is
        // recorded, and only the delay runs.
        this.entries.clear();
        this.entryCache.clear();
        this.trackingTicks = trackingTicks;
        this.playbackDelay = playbackDelay;
    }

    public void replay(int playbackDelay) {
        // Is ignored while recording is still running or when nothing was recorded. Copying the
        // cache means that draining entries again leaves the cache intact.
        if(this.trackingTicks != 0 || this.entryCache.isEmpty()) return;

        this.playbackDelay = playbackDelay;
        this.entries.clear();
        this.entries.addAll(this.entryCache);
    }

    public void onEndTick(class_638 world) {
        // Only one phase advances per tick: recording first, then the delay, then playback.
        if(this.trackingTicks > 0) {
            this.trackingTicks--;

            class_746 player = class_310.method_1551().field_1724;
            // A tick without a player still counts down but records nothing, so the recording can
            // hold fewer entries than trackingTicks.
            if(player != null) {
                Entry entry = new Entry(player, false);
                this.entries.add(entry);
                this.entryCache.add(entry);
            }

            // Plays a sound on the tick the recording counter reaches 0, marking the end of
            // recording.
            if(this.trackingTicks == 0) {
                class_310.method_1551().method_1483().method_4873(class_1109.method_4757(class_3417.field_14627, 1, 1));
            }
        } else if(this.playbackDelay > 0) {
            this.playbackDelay--;

            // Checked after the decrement, so with a delay of 10 this sound plays on the seventh
            // delay tick, when three waiting ticks remain.
            if(this.playbackDelay == 3) {
                class_310.method_1551().method_1483().method_4873(class_1109.method_4757(class_3417.field_15204.comp_349(), 2, 1));
            }
        } else if(!this.entries.isEmpty()) {
            // Removes one Entry per tick, so N recorded entries give N ticks of playback, and each
            // frame in between shows the same Entry.
            this.entries.removeFirst();
        }
    }

    @Override
    public void onLoginStart(class_635 handler, class_310 client) {
        this.trackingTicks = 0;
        this.entries.clear();
        this.entryCache.clear();
        this.playbackDelay = 0;
    }

    public void afterEntities(WorldRenderContext ctx) {
        // Draws nothing while recording or waiting, or once playback has drained the queue.
        if(this.trackingTicks > 0 || this.playbackDelay > 0 || this.entries.isEmpty()) return;

        class_746 player = class_310.method_1551().field_1724;
        if(player == null || ctx.matrixStack() == null || ctx.consumers() == null) return;

        class_243 pos = ctx.camera().method_19326();
        float tickProgress = ctx.tickCounter().method_60637(false);
        // The backup keeps the live input object, so restoring puts back that same instance. It
        // must be taken before apply overwrites the player.
        Entry backup = new Entry(player, true);
        this.entries.getFirst().apply(player);
        // Renders the player entity at the camera position while it carries the recorded state.
        // The restore right after this keeps the rest of the frame and the next tick working on
        // the real state.
        ctx.worldRenderer().method_22977(player, pos.field_1352, pos.field_1351, pos.field_1350, tickProgress, ctx.matrixStack(), ctx.consumers());
        backup.apply(player);
    }

    /**
     * A snapshot of the player fields listed below; the constructor reads them and apply writes
     * every one of them back.
     */
    public static class Entry {

            private final float lastYaw;
            private final float yaw;
            private final float lastPitch;
            private final float pitch;
            private final float lastHeadYaw;
            private final float headYaw;
            private final float lastBodyYaw;
            private final float bodyYaw;
            private final class_4050 pose;
            private final class_243 velocity;
            private final float lastHandSwingProgress;
            private final float handSwingProgress;
            private final class_1268 preferredHand;
            private final int age;
            private final int hurtTime;
            private final int deathTime;
            private final class_744 input;
            private final class_243 pos;
            private final class_8080 limbAnimator;
            private final double lastRenderX;
            private final double lastRenderY;
            private final double lastRenderZ;
            private final float lastRenderYaw;
            private final float lastRenderPitch;

            public Entry(class_746 player, boolean preserveInput) {
                this.lastYaw = player.field_5982;
                this.yaw = player.method_36454();
                this.lastPitch = player.field_6004;
                this.pitch = player.method_36455();
                this.lastBodyYaw = player.field_6220;
                this.bodyYaw = player.field_6283;
                this.lastHeadYaw = player.field_6259;
                this.headYaw = player.field_6241;
                this.pose = player.method_18376();
                this.velocity = player.method_18798();
                this.lastHandSwingProgress = player.field_6229;
                this.handSwingProgress = player.field_6251;
                this.preferredHand = player.field_6266;
                this.age = player.field_6012;
                this.hurtTime = player.field_6235;
                this.deathTime = player.field_6213;

                // Recorded snapshots get a freshly built input object with only field_54155
                // carried over, so they never hold the player's live input instance.
                if(preserveInput) {
                    this.input = player.field_3913;
                } else {
                    this.input = new class_743(class_310.method_1551().field_1690);
                    this.input.field_54155 = player.field_3913.field_54155;
                }
                this.pos = player.field_22467;
                // Copying into a new object keeps later changes to the player's own object out of
                // the snapshot. Because apply installs the snapshot's object, restoring a backup
                // leaves the player with a copy that holds the same four values rather than the
                // original object.
                this.limbAnimator = copy(player.field_42108);
                this.lastRenderX = player.field_6038;
                this.lastRenderY = player.field_5971;
                this.lastRenderZ = player.field_5989;
                this.lastRenderYaw = player.field_3931;
                this.lastRenderPitch = player.field_3914;
            }

            public void apply(class_746 player) {
                player.field_5982 = this.lastYaw;
                player.method_36456(this.yaw);
                player.field_6004 = this.lastPitch;
                player.method_36457(this.pitch);
                player.field_6220 = this.lastBodyYaw;
                player.field_6283 = this.bodyYaw;
                player.field_6259 = this.lastHeadYaw;
                player.field_6241 = this.headYaw;
                player.method_18380(this.pose);
                player.method_18799(this.velocity);
                player.field_6229 = this.lastHandSwingProgress;
                player.field_6251 = this.handSwingProgress;
                player.field_6266 = this.preferredHand;
                player.field_6012 = this.age;
                player.field_6235 = this.hurtTime;
                player.field_6213 = this.deathTime;
                player.field_3913 = this.input;
                player.field_22467 = this.pos;
                player.field_42108 = this.limbAnimator;
                player.field_6038 = this.lastRenderX;
                player.field_5971 = this.lastRenderY;
                player.field_5989 = this.lastRenderZ;
                player.field_3931 = this.lastRenderYaw;
                player.field_3914 = this.lastRenderPitch;
            }

            /**
             * Only these four fields carry over; any other state in class_8080 keeps whatever the
             * constructor gives it.
             */
            private static class_8080 copy(class_8080 limbAnimator) {
                class_8080 copy = new class_8080();
                copy.field_42109 = limbAnimator.field_42109;
                copy.field_42110 = limbAnimator.field_42110;
                copy.field_52449 = limbAnimator.field_52449;
                copy.field_42111 = limbAnimator.field_42111;
                return copy;
            }
        }
    }
