// Stand-in for Minecraft's DrawContext (class_332): prints each draw call, with where it lands on
// the screen after the matrix stack. A sprite is looked up as the game's atlas does, at
// assets/<ns>/textures/gui/sprites/<path>.png on the class path.
package net.minecraft;

import net.minecraft.client.main.Main;

import java.util.function.Function;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_332 {
    private final int width;
    private final int height;
    private final class_4587 matrices = new class_4587();
    public final class_4597 field_44658 = class_4597.printing();

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public class_4587 method_51448() { return this.matrices; }
    public int method_51421() { return this.width; }
    public int method_51443() { return this.height; }

    private String box(float x, float y, float width, float height) {
        Matrix4f matrix = this.matrices.method_23760().method_23761();
        Vector3f from = matrix.transformPosition(new Vector3f(x, y, 0));
        Vector3f to = matrix.transformPosition(new Vector3f(x + width, y + height, 0));
        return "at " + Main.num(from.x) + "," + Main.num(from.y) + " size " + Main.num(to.x - from.x) + "x" + Main.num(to.y - from.y);
    }

    private static String sprite(class_2960 id) {
        String path = "assets/" + id.namespace() + "/textures/gui/sprites/" + id.path() + ".png";
        return id + (class_332.class.getClassLoader().getResource(path) == null ? " (missing)" : "");
    }

    public void method_52706(Function<class_2960, class_1921> layers, class_2960 sprite, int x, int y, int width, int height) {
        this.method_52707(layers, sprite, x, y, width, height, -1);
    }

    /**
     * The layer function is unused here; the game takes the render layer from it.
     */
    public void method_52707(Function<class_2960, class_1921> layers, class_2960 sprite, int x, int y, int width, int height, int color) {
        Main.print("sprite %s %s%s", sprite(sprite), this.box(x, y, width, height), color == -1 ? "" : " tint " + Main.color(color));
    }

    /** Draws the part of a sprite of the given texture size that starts at u, v. */
    public void method_52708(Function<class_2960, class_1921> layers, class_2960 sprite, int textureWidth, int textureHeight, int u, int v, int x, int y, int width, int height) {
        Main.print("sprite %s from %d,%d of %dx%d %s", sprite(sprite), u, v, textureWidth, textureHeight, this.box(x, y, width, height));
    }

    /**
     * Reversed corners give a negative size here; the game swaps them.
     */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        Main.print("fill %s color %s", this.box(x1, y1, x2 - x1, y2 - y1), Main.color(color));
    }

    /**
     * The shadow flag is ignored; the game draws a shadow when set.
     */
    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        textRenderer.draw(text, x, y, color, this.matrices.method_23760().method_23761());
        return x + textRenderer.method_1727(text);
    }

    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        return this.method_51433(textRenderer, text.getString(), x, y, color, shadow);
    }

    /**
     * An empty stack is printed too; the game draws nothing for it.
     */
    public void method_51427(class_1799 stack, int x, int y) {
        Main.print("item %s %s", stack.getItem(), this.box(x, y, 16, 16));
    }
}
