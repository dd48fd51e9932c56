/*
 * Declares every custom packet type in both directions and installs server handlers for the three
 * client-sent packets. init must run before any of these payloads is sent, which is why ModInit
 * calls it first. The motion-sickness and knockout handlers look up the sender's BarsComponent and
 * act only when the matching bar is present, so those packets do nothing for a player without it.
 * The persuasion wheel selection is forwarded without any bar check.
 */
package com.welnoza.evenmorebars.core;

import com.welnoza.evenmorebars.common.cca.BarsComponent;
import com.welnoza.evenmorebars.common.network.BarnAnimalS2CPayload;
import com.welnoza.evenmorebars.common.network.CrowbarCooldownS2CPayload;
import com.welnoza.evenmorebars.common.network.DisplayBarsS2CPayload;
import com.welnoza.evenmorebars.common.network.IncrementKnockoutS2CPayload;
import com.welnoza.evenmorebars.common.network.KnockoutC2SPayload;
import com.welnoza.evenmorebars.common.network.ManaS2CPayload;
import com.welnoza.evenmorebars.common.network.MotionSicknessTriggeredC2SPayload;
import com.welnoza.evenmorebars.common.network.PersuasionWheelSelectC2SPayload;
import com.welnoza.evenmorebars.common.network.ReplayAnomalyS2CPayload;
import com.welnoza.evenmorebars.common.network.ScheduleAnomalyS2CPayload;
import com.welnoza.evenmorebars.common.network.StartPersuasionWheelS2CPayload;
import com.welnoza.evenmorebars.common.network.StopPersuasionWheelS2CPayload;
import com.welnoza.evenmorebars.common.network.TrackAnomalyS2CPayload;
import com.welnoza.evenmorebars.common.util.BarType;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_9129;

public interface ModNetworking {
    /**
     * Types are registered before receivers, so every payload id a receiver below listens for is
     * already known.
     */
    static void init(){
        initS2C(PayloadTypeRegistry.playS2C());
        initC2S(PayloadTypeRegistry.playC2S());
        initServerReceivers();
    }

    /**
     * Server-to-client types. This shared initializer runs on both sides, so the client registers
     * the same codecs it needs to decode these packets.
     */
    private static void initS2C(PayloadTypeRegistry<class_9129> registry){
        registry.register(DisplayBarsS2CPayload.ID, DisplayBarsS2CPayload.CODEC);
        registry.register(StartPersuasionWheelS2CPayload.ID, StartPersuasionWheelS2CPayload.CODEC);
        registry.register(StopPersuasionWheelS2CPayload.ID, StopPersuasionWheelS2CPayload.CODEC);
        registry.register(BarnAnimalS2CPayload.ID, BarnAnimalS2CPayload.CODEC);
        registry.register(CrowbarCooldownS2CPayload.ID, CrowbarCooldownS2CPayload.CODEC);
        registry.register(ManaS2CPayload.ID, ManaS2CPayload.CODEC);
        registry.register(IncrementKnockoutS2CPayload.ID, IncrementKnockoutS2CPayload.CODEC);
        registry.register(ScheduleAnomalyS2CPayload.ID, ScheduleAnomalyS2CPayload.CODEC);
        registry.register(TrackAnomalyS2CPayload.ID, TrackAnomalyS2CPayload.CODEC);
        registry.register(ReplayAnomalyS2CPayload.ID, ReplayAnomalyS2CPayload.CODEC);
    }

    /**
     * Client-to-server types. Each of the three has a receiver in initServerReceivers.
     */
    private static void initC2S(PayloadTypeRegistry<class_9129> registry){
        registry.register(PersuasionWheelSelectC2SPayload.ID, PersuasionWheelSelectC2SPayload.CODEC);
        registry.register(MotionSicknessTriggeredC2SPayload.ID, MotionSicknessTriggeredC2SPayload.CODEC);
        registry.register(KnockoutC2SPayload.ID, KnockoutC2SPayload.CODEC);
    }

    private static void initServerReceivers(){
        // The selected slot is passed straight to updatePersuasionWheel with no bar check here.
        ServerPlayNetworking.registerGlobalReceiver(PersuasionWheelSelectC2SPayload.ID, (payload, ctx) -> {
            BarsComponent component = BarsComponent.get(ctx.player());
            component.updatePersuasionWheel(payload.slot());
        });
        ServerPlayNetworking.registerGlobalReceiver(MotionSicknessTriggeredC2SPayload.ID, (payload, ctx) -> {
            BarsComponent component = BarsComponent.get(ctx.player());
            // The client only reports that motion sickness triggered. The server applies the
            // effect itself, and only if the player really holds the motion sickness bar.
            if(component.hasBar(BarType.MOTION_SICKNESS)){
                ctx.player().method_6092(new class_1293(class_1294.field_5916, 200));
            }
        });
        ServerPlayNetworking.registerGlobalReceiver(KnockoutC2SPayload.ID, (payload, ctx) -> {
            class_3222 player = ctx.player();
            BarsComponent component = BarsComponent.get(player);
            // The packet is ignored unless the player has the knockout bar and canKnockout also
            // agrees.
            if(!component.hasBar(BarType.KNOCKOUT) || !component.canKnockout()){
                return;
            }
            class_3218 world = player.method_51469();
            // The target is resolved from the entity id the client sent, looked up in the player's
            // current world. An id with no matching entity fails the instanceof test below.
            class_1297 entity = world.method_8469(payload.id());
            // Only another living entity within the reach the server allows for an attack.
            if(entity instanceof class_1309 livingEntity && entity != player && player.method_5858(entity) < 36.0){
                // The target is launched upward by adding 3 to its vertical velocity, and then
                // method_5768 is called with the player's world.
                livingEntity.method_18799(livingEntity.method_18798().method_1031(0, 3, 0));
                livingEntity.method_5768(world);
            }
        });
    }

}
