/*
 * Tracks which bar types are active on this client and sends ticks, resets, HUD registration and
 * key presses to the matching layer singletons. LAYERS is built once from a fixed list of layers,
 * keyed by each layer's own bar type. bars holds the active subset: addBars and removeBars change
 * it, and the change is mirrored into the player's BarsComponent when a player exists. Every layer
 * is attached to the HUD, but only active layers are ticked or asked about key presses.
 */
package com.welnoza.evenmorebars.client.util;

import com.welnoza.evenmorebars.client.layer.AnomalyLayer;
import com.welnoza.evenmorebars.client.layer.ArmorToughnessLayer;
import com.welnoza.evenmorebars.client.layer.BarLayer;
import com.welnoza.evenmorebars.client.layer.BarnLayer;
import com.welnoza.evenmorebars.client.layer.BedtimeLayer;
import com.welnoza.evenmorebars.client.layer.CardsLayer;
import com.welnoza.evenmorebars.client.layer.ChipsLayer;
import com.welnoza.evenmorebars.client.layer.CrowbarLayer;
import com.welnoza.evenmorebars.client.layer.KnockoutLayer;
import com.welnoza.evenmorebars.client.layer.ManaLayer;
import com.welnoza.evenmorebars.client.layer.MotionSicknessLayer;
import com.welnoza.evenmorebars.client.layer.OrientationLayer;
import com.welnoza.evenmorebars.client.layer.PersuasionWheelLayer;
import com.welnoza.evenmorebars.client.layer.PurpleArmorLayer;
import com.welnoza.evenmorebars.client.layer.RegionalCompliancyLayer;
import com.welnoza.evenmorebars.client.layer.SaladBarLayer;
import com.welnoza.evenmorebars.client.layer.StepHeightLayer;
import com.welnoza.evenmorebars.client.layer.StocksLayer;
import com.welnoza.evenmorebars.common.cca.BarsComponent;
import com.welnoza.evenmorebars.common.util.BarType;

import it.unimi.dsi.fastutil.objects.ObjectOpenHashSet;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientLoginConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudLayerRegistrationCallback;
import net.fabricmc.fabric.api.client.rendering.v1.IdentifiedLayer;
import net.fabricmc.fabric.api.client.rendering.v1.LayeredDrawerWrapper;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_635;
import net.minecraft.class_638;
import net.minecraft.class_746;

public class ClientBarManager implements ClientTickEvents.EndWorldTick, ClientLoginConnectionEvents.Init, HudLayerRegistrationCallback {

    public static final ClientBarManager INSTANCE = new ClientBarManager();
    /**
     * If two layers reported the same bar type, initLayers would keep only the later one.
     */
    private static final Map<BarType, BarLayer> LAYERS = initLayers(
        PersuasionWheelLayer.INSTANCE,
        BarnLayer.INSTANCE,
        SaladBarLayer.INSTANCE,
        CrowbarLayer.INSTANCE,
        CardsLayer.INSTANCE,
        ChipsLayer.INSTANCE,
        ManaLayer.INSTANCE,
        OrientationLayer.INSTANCE,
        RegionalCompliancyLayer.INSTANCE,
        StepHeightLayer.INSTANCE,
        ArmorToughnessLayer.INSTANCE,
        MotionSicknessLayer.INSTANCE,
        KnockoutLayer.INSTANCE,
        BedtimeLayer.INSTANCE,
        StocksLayer.INSTANCE,
        AnomalyLayer.INSTANCE,
        PurpleArmorLayer.INSTANCE
    );
    
    /**
     * The active bar types; as a set it ignores duplicates, so adding a type twice changes
     * nothing.
     */
    private final Set<BarType> bars = new ObjectOpenHashSet<>();

    private ClientBarManager() {
    }

    private static Map<BarType, BarLayer> initLayers(BarLayer ...barLayers) {
        Map<BarType, BarLayer> map = new EnumMap<>(BarType.class);
        for(BarLayer barLayer : barLayers) map.put(barLayer.getBarType(), barLayer);
        return map;
    }

    public void registerEvents() {
        ClientTickEvents.END_WORLD_TICK.register(this);
        ClientLoginConnectionEvents.INIT.register(this);
        HudLayerRegistrationCallback.EVENT.register(this);
    }

    public void addBars(Collection<BarType> barTypes) {
        this.bars.addAll(barTypes);
        class_746 player = class_310.method_1551().field_1724;
        // The local set is updated even without a player, while the component update is skipped in
        // that case.
        if(player != null) BarsComponent.get(player).addBars(barTypes);
    }

    public void removeBars(Collection<BarType> barTypes) {
        for(BarType barType : barTypes) {
            // The layer's state is wiped before it is deactivated, so adding it again starts
            // fresh; for example, the stocks history returns to all -1.
            LAYERS.get(barType).clear();
            this.bars.remove(barType);
        }
        class_746 player = class_310.method_1551().field_1724;
        if(player != null) BarsComponent.get(player).removeBars(barTypes);
    }

    public boolean shouldRender(BarType barType) {
        return this.bars.contains(barType);
    }

    @Override
    public void onEndTick(class_638 world) {
        // Only active layers advance, so an inactive layer's state stays frozen until it is
        // cleared or added again.
        bars.forEach(barType -> LAYERS.get(barType).tick(world));
    }

    @Override
    public void onLoginStart(class_635 networkHandler, class_310 client) {
        // Clears every layer, not just the active ones, so no state carries over into a new login.
        this.bars.clear();
        LAYERS.values().forEach(BarLayer::clear);
    }

    @Override
    public void register(LayeredDrawerWrapper layeredDrawer) {
        // Each layer is attached once, at registration, so activating bars later needs no new
        // registration.
        LAYERS.values().forEach(barLayer -> layeredDrawer.attachLayerBefore(IdentifiedLayer.SLEEP, barLayer));
    }

    public boolean onKey(class_304 keyBinding) {
        // The first active layer that returns true consumes the key and stops the loop. Iterating
        // a hash set means that which layer gets the first chance does not follow insertion order.
        for(BarType barType : this.bars) if(LAYERS.get(barType).onKey(keyBinding)) return true;
        return false;
    }
}
