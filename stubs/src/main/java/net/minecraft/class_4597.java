// Stand-in for Minecraft's net.minecraft.client.renderer.MultiBufferSource (Yarn client.render.VertexConsumerProvider).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    /**
     * Draws nothing: each buffer counts finished vertices by colour, and draw only folds those
     * counts into a map keyed by layer and colour, unlike Minecraft's Immediate, which renders the
     * geometry.
     */
    class class_4598 implements class_4597 {
        private final Map<class_1921, Counter> pending = new LinkedHashMap<>();
        private final Map<String, Integer> drawn = new LinkedHashMap<>();  // vertices by layer and colour

        public class_4598() { }

        @Override
        public class_4588 getBuffer(class_1921 layer) {
            return pending.computeIfAbsent(layer, Counter::new);
        }

        public void method_22993() {  // draw
            for (Counter counter : pending.values()) {
                counter.colours.forEach((rgba, n) -> drawn.merge(counter.layer + " " + rgba, n, Integer::sum));
                counter.colours.clear();
            }
        }

        public Map<String, Integer> drawnByTexture() { return drawn; }

        private static final class Counter implements class_4588 {
            final class_1921 layer;
            final Map<String, Integer> colours = new LinkedHashMap<>();
            final Vector3f position = new Vector3f();
            int r = 255, g = 255, b = 255, a = 255, overlay, light;

            Counter(class_1921 layer) { this.layer = layer; }

            @Override
            public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {  // vertex
                matrix.transformPosition(x, y, z, position);
                return this;
            }

            @Override
            public class_4588 method_1336(int r, int g, int b, int a) {  // color
                this.r = r; this.g = g; this.b = b; this.a = a;
                return this;
            }

            @Override
            public class_4588 method_22913(float u, float v) { return this; }  // texture

            @Override
            public class_4588 method_22922(int overlay) {  // overlay
                this.overlay = overlay;
                return this;
            }

            @Override
            public class_4588 method_22916(int light) {  // light
                this.light = light;
                return this;
            }

            @Override
            public class_4588 method_23763(Matrix3f matrix, float x, float y, float z) { return this; }  // normal

            @Override
            public void method_1344() {  // next
                colours.merge(r + "," + g + "," + b + "," + a, 1, Integer::sum);
            }
        }
    }
}
