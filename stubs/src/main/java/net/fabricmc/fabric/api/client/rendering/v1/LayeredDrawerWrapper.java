// Stand-in for Fabric API's LayeredDrawerWrapper: places layers among the HUD's layers.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.class_2960;

public interface LayeredDrawerWrapper {
    LayeredDrawerWrapper attachLayerBefore(class_2960 beforeThis, IdentifiedLayer layer);
}
