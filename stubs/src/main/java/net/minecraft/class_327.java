// Stand-in for Minecraft's TextRenderer (class_327): six pixels a character, and each string drawn
// printed where it lands on the screen.
package net.minecraft;

import net.minecraft.client.main.Main;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_327 {
    /**
     * Every character counts six pixels here; the game's renderer sums each glyph's own width.
     */
    public int method_1727(String text) { return text.length() * 6; }
    public int method_27525(class_2561 text) { return this.method_1727(text.getString()); }
    public int method_30880(class_5481 text) { return this.method_1727(text.string()); }

    public void draw(String text, float x, float y, int color, Matrix4f matrix) {
        Vector3f at = matrix.transformPosition(new Vector3f(x, y, 0));
        Main.print("text \"%s\" at %s,%s color %s", text, Main.num(at.x), Main.num(at.y), Main.color(color));
    }

    public void method_27521(String text, float x, float y, int color, boolean shadow, Matrix4f matrix, class_4597 consumers, class_6415 layerType, int backgroundColor, int light) {
        this.draw(text, x, y, color, matrix);
    }

    public void method_37296(class_5481 text, float x, float y, int color, int outlineColor, Matrix4f matrix, class_4597 consumers, int light) {
        this.draw(text.string(), x, y, color, matrix);
    }

    public enum class_6415 { field_33993, field_33994 }
}
