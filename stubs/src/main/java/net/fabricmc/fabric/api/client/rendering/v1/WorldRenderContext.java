// Stand-in for Fabric API's WorldRenderContext: what a world render event draws with.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_761;
import net.minecraft.class_9779;

public record WorldRenderContext(class_761 worldRenderer, class_4587 matrixStack, class_4597 consumers, class_4184 camera, class_9779 tickCounter) {}
