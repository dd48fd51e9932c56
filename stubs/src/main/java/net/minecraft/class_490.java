// Stand-in for Minecraft's InventoryScreen (class_490): prints the entity it draws in the HUD.
package net.minecraft;

import net.minecraft.client.main.Main;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public final class class_490 {
    private class_490() {}

    /**
     * Ignores translation, rotation and cameraRotation, which Minecraft applies to the drawn
     * model.
     */
    public static void method_48472(class_332 ctx, float x, float y, float size, Vector3f translation, Quaternionf rotation, Quaternionf cameraRotation, class_1309 entity) {
        Vector3f at = ctx.method_51448().method_23760().method_23761().transformPosition(new Vector3f(x, y, 0));
        Main.print("entity %s at %s,%s size %s yaw %s pitch %s limbs %s %s", entity.method_5864(), Main.num(at.x), Main.num(at.y), Main.num(size),
                Main.num(entity.method_36454()), Main.num(entity.method_36455()), Main.num(entity.field_42108.field_42110), entity.components().values());
    }
}
