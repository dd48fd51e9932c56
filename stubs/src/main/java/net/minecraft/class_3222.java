// Stand-in for Minecraft's ServerPlayerEntity (class_3222): the player on the server.
package net.minecraft;

public class class_3222 extends class_1657 {
    public class_3222(class_3218 world) {
        super(class_1299.PLAYER, world);
    }

    public class_3218 method_51469() {
        return (class_3218) this.method_37908();
    }
}
