// Stand-in for Minecraft's MatrixStack (class_4587) and its Entry (class_4665), backed by JOML.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>();

    public class_4587() {
        this.stack.push(new class_4665(new Matrix4f()));
    }

    public void method_22903() { this.stack.push(new class_4665(new Matrix4f(this.method_23760().matrix))); }
    public void method_22909() { this.stack.pop(); }
    public void method_46416(float x, float y, float z) { this.method_23760().matrix.translate(x, y, z); }
    public void method_22905(float x, float y, float z) { this.method_23760().matrix.scale(x, y, z); }
    public void method_22907(Quaternionf rotation) { this.method_23760().matrix.rotate(rotation); }
    public class_4665 method_23760() { return this.stack.peek(); }

    /**
     * The entry here holds only a position matrix; Minecraft's also keeps a normal matrix.
     */
    public record class_4665(Matrix4f matrix) {
        public Matrix4f method_23761() { return this.matrix; }
    }
}
