/*
 * Registers one per-player component under the key bars, created by BarsComponent's constructor
 * for every player. The respawn copy strategy passed here decides what bar state survives a
 * respawn.
 */
package com.welnoza.evenmorebars.core;

import com.welnoza.evenmorebars.common.cca.BarsComponent;

import org.ladysnake.cca.api.v3.component.ComponentKey;
import org.ladysnake.cca.api.v3.component.ComponentRegistry;
import org.ladysnake.cca.api.v3.entity.EntityComponentFactoryRegistry;
import org.ladysnake.cca.api.v3.entity.EntityComponentInitializer;
import org.ladysnake.cca.api.v3.entity.RespawnCopyStrategy;

public class ModComponents implements EntityComponentInitializer {

    /**
     * getOrCreate returns the same key for the same id, so BarsComponent.get and this key always
     * resolve to one shared component slot.
     */
    public static final ComponentKey<BarsComponent> BARS = ComponentRegistry.getOrCreate(ModInit.id("bars"),BarsComponent.class);

    @Override
    public void registerEntityComponentFactories(EntityComponentFactoryRegistry registry) {
        registry.registerForPlayers(BARS, BarsComponent::new, RespawnCopyStrategy.CHARACTER);
    }
}
