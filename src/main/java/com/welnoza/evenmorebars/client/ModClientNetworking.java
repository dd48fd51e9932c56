/*
 * Registers a client receiver for each of ten server-to-client payloads, and each handler only
 * passes the payload's fields to the singleton layer, renderer or bar manager that keeps the
 * matching state. No state is held here, and the receivers are set up once from the client
 * initialiser.
 */
package com.welnoza.evenmorebars.client;

import com.welnoza.evenmorebars.client.layer.AnomalyLayer;
import com.welnoza.evenmorebars.client.layer.BarnLayer;
import com.welnoza.evenmorebars.client.layer.CrowbarLayer;
import com.welnoza.evenmorebars.client.layer.KnockoutLayer;
import com.welnoza.evenmorebars.client.layer.ManaLayer;
import com.welnoza.evenmorebars.client.layer.PersuasionWheelLayer;
import com.welnoza.evenmorebars.client.renderer.AnomalyRenderer;
import com.welnoza.evenmorebars.client.util.ClientBarManager;
import com.welnoza.evenmorebars.common.network.BarnAnimalS2CPayload;
import com.welnoza.evenmorebars.common.network.CrowbarCooldownS2CPayload;
import com.welnoza.evenmorebars.common.network.DisplayBarsS2CPayload;
import com.welnoza.evenmorebars.common.network.IncrementKnockoutS2CPayload;
import com.welnoza.evenmorebars.common.network.ManaS2CPayload;
import com.welnoza.evenmorebars.common.network.ReplayAnomalyS2CPayload;
import com.welnoza.evenmorebars.common.network.ScheduleAnomalyS2CPayload;
import com.welnoza.evenmorebars.common.network.StartPersuasionWheelS2CPayload;
import com.welnoza.evenmorebars.common.network.StopPersuasionWheelS2CPayload;
import com.welnoza.evenmorebars.common.network.TrackAnomalyS2CPayload;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_638;

public interface ModClientNetworking {

    static void init() {
        // S2C
        ClientPlayNetworking.registerGlobalReceiver(DisplayBarsS2CPayload.ID, (payload, ctx) -> {
            // One payload type both shows and hides bars: the add flag decides whether its list of
            // bar types is added to or removed from the bar manager.
            if(payload.add()) {
                ClientBarManager.INSTANCE.addBars(payload.barTypes());
            } else {
                ClientBarManager.INSTANCE.removeBars(payload.barTypes());
            }
        });
        ClientPlayNetworking.registerGlobalReceiver(StartPersuasionWheelS2CPayload.ID, (payload, ctx) -> {
            PersuasionWheelLayer.INSTANCE.setWheel(payload.persuasionWheel());
        });
        ClientPlayNetworking.registerGlobalReceiver(StopPersuasionWheelS2CPayload.ID, (payload, ctx) -> {
            // Stopping carries no data, so the wheel is cleared by setting it to null.
            PersuasionWheelLayer.INSTANCE.setWheel(null);
        });
        ClientPlayNetworking.registerGlobalReceiver(BarnAnimalS2CPayload.ID, (payload, ctx) -> {
            // With no client world loaded, the animal is dropped, because building its entity
            // needs a world.
            class_638 world = ctx.client().field_1687;
            if(world != null) {
                BarnLayer.INSTANCE.addAnimal(world, payload.entityType(), payload.components());
            }
        });
        ClientPlayNetworking.registerGlobalReceiver(CrowbarCooldownS2CPayload.ID, (payload, ctx) -> {
            CrowbarLayer.INSTANCE.setCooldown(payload.cooldown());
        });
        ClientPlayNetworking.registerGlobalReceiver(ManaS2CPayload.ID, (payload, ctx) -> {
            ManaLayer.INSTANCE.setMana(payload.mana());
        });
        ClientPlayNetworking.registerGlobalReceiver(IncrementKnockoutS2CPayload.ID, (payload, ctx) -> {
            KnockoutLayer.INSTANCE.increment(payload.amount());
        });
        ClientPlayNetworking.registerGlobalReceiver(ScheduleAnomalyS2CPayload.ID, (payload, ctx) -> {
            // The warning count is passed as is, and AnomalyLayer turns it into ticks, two per
            // warning.
            AnomalyLayer.INSTANCE.scheduleAnomaly(payload.delay(), payload.warnings());
        });
        ClientPlayNetworking.registerGlobalReceiver(TrackAnomalyS2CPayload.ID, (payload, ctx) -> {
            // Tracking and replay both go to the anomaly renderer, not the anomaly HUD layer, and
            // replay carries only a playback delay.
            AnomalyRenderer.INSTANCE.startTracking(payload.trackingTicks(), payload.playbackDelay());
        });
        ClientPlayNetworking.registerGlobalReceiver(ReplayAnomalyS2CPayload.ID, (payload, ctx) -> {
            AnomalyRenderer.INSTANCE.replay(payload.playbackDelay());
        });
    }
}
