// Stand-in for Minecraft's ClientPlayerEntity (class_746): the player on the client, with its input.
package net.minecraft;

public class class_746 extends class_1657 {
    public class_744 field_3913;
    public float field_3931;
    public float field_3914;

    public class_746(class_638 world, class_315 options) {
        super(class_1299.PLAYER, world);
        this.field_3913 = new class_743(options);
    }
}
