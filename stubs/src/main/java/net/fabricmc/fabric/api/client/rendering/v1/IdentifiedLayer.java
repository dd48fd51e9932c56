// Stand-in for Fabric API's IdentifiedLayer: a HUD layer with an id. The vanilla layers' ids name
// where mod layers go.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public interface IdentifiedLayer {
    class_2960 SLEEP = class_2960.method_60656("sleep");

    class_2960 id();

    void render(class_332 context, class_9779 tickCounter);
}
