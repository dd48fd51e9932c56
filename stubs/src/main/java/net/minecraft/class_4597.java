// Stand-in for Minecraft's VertexConsumerProvider (class_4597): a vertex consumer for each layer.
// The host's one prints a quad when its fourth vertex is coloured.
package net.minecraft;

import net.minecraft.client.main.Main;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    static class_4597 printing() {
        return layer -> new class_4588() {
            private final List<String> corners = new ArrayList<>();

            @Override
            public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
                Vector3f point = matrix.transformPosition(new Vector3f(x, y, z));
                this.corners.add(Main.num(point.x) + "," + Main.num(point.y));
                return this;
            }

            @Override
            public class_4588 method_39415(int color) {
                if (this.corners.size() == 4) {
                    Main.print("quad %s color %s", String.join(" ", this.corners), Main.color(color));
                    this.corners.clear();
                }
                return this;
            }
        };
    }
}
