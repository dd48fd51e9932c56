// Stand-in for Minecraft's HitResult (class_239): where a look or a click landed.
package net.minecraft;

public class class_239 {
    protected final class_243 pos;

    public class_239(class_243 pos) {
        this.pos = pos;
    }

    public class_243 method_17784() { return this.pos; }
}
