package com.welnoza.evenmorebars.client;

import com.welnoza.evenmorebars.client.layer.KnockoutLayer;
import com.welnoza.evenmorebars.client.renderer.AnomalyRenderer;
import com.welnoza.evenmorebars.client.util.ClientBarManager;
import com.welnoza.evenmorebars.common.network.KnockoutC2SPayload;
import com.welnoza.evenmorebars.common.util.BarType;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1309;

/**
 * Client entry point: the bar manager and anomaly renderer hook their events before the receivers
 * are registered, and knockout hits are reported from here.
 */
public class ModClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ClientBarManager.INSTANCE.registerEvents();
        AnomalyRenderer.INSTANCE.registerEvents();
        ModClientNetworking.init();

        // Knockout hits are applied on the client and reported to the server
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // Only a hit meeting all four checks on a living entity is taken over. Any other attack
            // gets the other result so normal handling goes on.
            if(world.field_9236 && ClientBarManager.INSTANCE.shouldRender(BarType.KNOCKOUT)
                    && KnockoutLayer.INSTANCE.canKnockout()
                    && entity instanceof class_1309 livingEntity) {
                // The server is sent the struck entity's id before the local knockout runs.
                ClientPlayNetworking.send(new KnockoutC2SPayload(livingEntity.method_5628()));
                KnockoutLayer.INSTANCE.knockout(livingEntity);
                return class_1269.field_5812;
            }
            return class_1269.field_5811;
        });
    }
}
