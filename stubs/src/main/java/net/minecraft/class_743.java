// Stand-in for Minecraft's KeyboardInput (class_743): input read from the game options' keys.
package net.minecraft;

public class class_743 extends class_744 {
    private final class_315 options;

    public class_743(class_315 options) {
        this.options = options;
    }
}
