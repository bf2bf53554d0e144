// Stand-in for Minecraft's net.minecraft.client.renderer.MultiBufferSource (Yarn client.render.VertexConsumerProvider).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

/** Hands out the vertex consumer for a render type (a texture drawn a certain way). */
public interface class_4597 {
    /** The consumer that draws into the given render type (Minecraft keeps this name unmapped). */
    class_4588 getBuffer(class_1921 layer);

    /**
     * Stand-in for MultiBufferSource.BufferSource (Yarn VertexConsumerProvider.Immediate): one counting consumer per
     * render type. Vertices go into a pending batch; {@link #method_22993()} "draws" the batch, adding it to what was
     * drawn per render type and per texture. Nothing is rasterised.
     */
    class class_4598 implements class_4597 {
        private final Map<class_1921, Counter> pending = new LinkedHashMap<>();
        private final Map<class_1921, Integer> drawn = new LinkedHashMap<>();

        public class_4598() { }

        @Override
        public class_4588 getBuffer(class_1921 layer) {
            return pending.computeIfAbsent(layer, Counter::new);
        }

        /** Draws what is pending: its vertex counts move to the drawn totals. */
        public void method_22993() {  // draw
            for (Counter counter : pending.values()) {
                if (counter.vertices > 0) drawn.merge(counter.layer, counter.vertices, Integer::sum);
                counter.vertices = 0;
            }
        }

        /** Host: vertices drawn per render type so far (pending ones not yet counted). */
        public Map<class_1921, Integer> drawnByLayer() { return new LinkedHashMap<>(drawn); }

        /** Host: vertices drawn per texture id (all render types with that texture together). */
        public Map<String, Integer> drawnByTexture() {
            Map<String, Integer> byTexture = new LinkedHashMap<>();
            drawn.forEach((layer, count) -> byTexture.merge(String.valueOf(layer.texture()), count, Integer::sum));
            return byTexture;
        }

        /** Host: vertices drawn with the texture (its id as {@code namespace:path}). */
        public int drawnWith(String texture) { return drawnByTexture().getOrDefault(texture, 0); }

        /** Host: all vertices drawn. */
        public int drawnTotal() {
            int total = 0;
            for (int count : drawn.values()) total += count;
            return total;
        }

        /** Host: the last colour (r, g, b, a as 0..255) and overlay a vertex was given in this render type, or null. */
        public int[] lastColorAndOverlay(class_1921 layer) {
            Counter counter = pending.get(layer);
            return counter == null || !counter.any ? null
                : new int[] { counter.r, counter.g, counter.b, counter.a, counter.overlay };
        }

        /** Host: forgets everything drawn and pending. */
        public void reset() {
            pending.clear();
            drawn.clear();
        }

        /** Counts the vertices of one render type; remembers the last vertex's attributes. */
        private static final class Counter implements class_4588 {
            final class_1921 layer;
            int vertices;
            boolean any;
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
                vertices++;
                any = true;
            }
        }
    }
}
