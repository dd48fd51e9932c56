// Stand-in for Minecraft's WorldRenderer (class_761): prints each entity it draws, in the state it
// is drawn in.
package net.minecraft;

import net.minecraft.client.main.Main;

public class class_761 {
    public void method_22977(class_1297 entity, double cameraX, double cameraY, double cameraZ, float tickProgress, class_4587 matrices, class_4597 consumers) {
        Main.print("world entity %s %d at %s yaw %s pitch %s pose %s", entity.method_5864(), entity.method_5628(), entity.field_22467,
                Main.num(entity.method_36454()), Main.num(entity.method_36455()), entity.method_18376() == class_4050.field_18081 ? "crouching" : "standing");
    }
}
