// Stand-in for Fabric API's HudLayerRegistrationCallback: fired once when the client starts, to
// place the mods' HUD layers.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;

@FunctionalInterface
public interface HudLayerRegistrationCallback {
    Event<HudLayerRegistrationCallback> EVENT = Event.create(listeners -> layeredDrawer -> {
        for (HudLayerRegistrationCallback listener : listeners) listener.register(layeredDrawer);
    });

    void register(LayeredDrawerWrapper layeredDrawer);
}
