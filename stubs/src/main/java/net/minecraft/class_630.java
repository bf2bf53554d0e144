// Stand-in for Minecraft's net.minecraft.client.model.geom.ModelPart (Yarn client.model.ModelPart).
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public final class class_630 {
    public float field_3657;  // pivotX
    public float field_3656;  // pivotY
    public float field_3655;  // pivotZ
    public float field_3654;  // pitch
    public float field_3675;  // yaw
    public float field_3674;  // roll
    public float field_37938 = 1f;  // xScale
    public float field_37939 = 1f;  // yScale
    public float field_37940 = 1f;  // zScale
    public boolean field_3665 = true;  // visible

    private final List<Cuboid> cuboids;
    private final Map<String, class_630> children;
    private class_5603 defaultTransform = class_5603.field_27701;

    public class_630(List<Cuboid> cuboids, Map<String, class_630> children) {
        this.cuboids = List.copyOf(cuboids);
        this.children = Collections.unmodifiableMap(new LinkedHashMap<>(children));
    }

    public void method_17138(net.minecraft.class_630 a0) {  // copyTransform
        field_3657 = a0.field_3657;
        field_3656 = a0.field_3656;
        field_3655 = a0.field_3655;
        field_3654 = a0.field_3654;
        field_3675 = a0.field_3675;
        field_3674 = a0.field_3674;
        field_37938 = a0.field_37938;
        field_37939 = a0.field_37939;
        field_37940 = a0.field_37940;
    }

    /**
     * Minecraft's setDefaultTransform only stores the default; this stub also resets the part to
     * it at once.
     */
    public void setDefaultTransform(class_5603 transform) {
        defaultTransform = transform;
        method_41923();
    }

    public void method_41923() {  // resetTransform
        field_3657 = defaultTransform.pivotX;
        field_3656 = defaultTransform.pivotY;
        field_3655 = defaultTransform.pivotZ;
        field_3654 = defaultTransform.pitch;
        field_3675 = defaultTransform.yaw;
        field_3674 = defaultTransform.roll;
        field_37938 = field_37939 = field_37940 = 1f;
    }

    public void method_22703(net.minecraft.class_4587 a0) {  // rotate
        a0.method_46416(field_3657 / 16f, field_3656 / 16f, field_3655 / 16f);
        if (field_3654 != 0f || field_3675 != 0f || field_3674 != 0f) {
            a0.method_22907(new Quaternionf().rotationZYX(field_3674, field_3675, field_3654));
        }
        if (field_37938 != 1f || field_37939 != 1f || field_37940 != 1f) {
            a0.method_22905(field_37938, field_37939, field_37940);
        }
    }

    public net.minecraft.class_630 method_32086(String a0) {  // getChild
        class_630 child = children.get(a0);
        if (child == null) throw new NoSuchElementException("Can't find part " + a0);
        return child;
    }

    public void method_22698(net.minecraft.class_4587 a0, net.minecraft.class_4588 a1, int a2, int a3) {  // render
        method_22699(a0, a1, a2, a3, 1f, 1f, 1f, 1f);
    }

    public void method_22699(net.minecraft.class_4587 a0, net.minecraft.class_4588 a1, int a2, int a3, float a4, float a5, float a6, float a7) {  // render
        if (!field_3665 || (cuboids.isEmpty() && children.isEmpty())) return;
        a0.method_22903();
        method_22703(a0);
        class_4587.class_4665 entry = a0.method_23760();
        // Each channel is rounded and clamped to 0..255 here, where Minecraft truncates, so 0.999
        // gives 255 here and 254 there.
        int r = channel(a4), g = channel(a5), b = channel(a6), a = channel(a7);
        for (Cuboid cuboid : cuboids) cuboid.emit(entry.method_23761(), entry.method_23762(), a1, a2, a3, r, g, b, a);
        for (class_630 child : children.values()) child.method_22699(a0, a1, a2, a3, a4, a5, a6, a7);
        a0.method_22909();
    }

    private static int channel(float value) { return Math.max(0, Math.min(255, Math.round(value * 255f))); }

    public static final class Cuboid {
        private final float minX, minY, minZ, maxX, maxY, maxZ;
        private final float[][] faceUvs;  // per face: u0, v0, u1, v1 (0..1)

        /**
         * There are no mirror or dilation arguments here, unlike Minecraft's cuboid, which takes
         * both.
         */
        public Cuboid(int u, int v, float x, float y, float z, float w, float h, float d, float textureWidth, float textureHeight) {
            this.minX = x; this.minY = y; this.minZ = z;
            this.maxX = x + w; this.maxY = y + h; this.maxZ = z + d;
            float[][] px = {
                { u + d + w, v, u + d + w + w, v + d },          // down
                { u + d, v, u + d + w, v + d },                  // up
                { u, v + d, u + d, v + d + h },                  // west
                { u + d, v + d, u + d + w, v + d + h },          // north
                { u + d + w, v + d, u + d + w + d, v + d + h },  // east
                { u + d + w + d, v + d, u + d + w + d + w, v + d + h },  // south
            };
            faceUvs = new float[6][];
            for (int i = 0; i < 6; i++) {
                faceUvs[i] = new float[] { px[i][0] / textureWidth, px[i][1] / textureHeight, px[i][2] / textureWidth, px[i][3] / textureHeight };
            }
        }

        void emit(Matrix4f position, Matrix3f normal, class_4588 consumer, int light, int overlay, int r, int g, int b, int a) {
            float x0 = minX / 16f, y0 = minY / 16f, z0 = minZ / 16f, x1 = maxX / 16f, y1 = maxY / 16f, z1 = maxZ / 16f;
            float[][][] faces = {
                { { x1, y0, z1 }, { x0, y0, z1 }, { x0, y0, z0 }, { x1, y0, z0 } },  // down
                { { x1, y1, z0 }, { x0, y1, z0 }, { x0, y1, z1 }, { x1, y1, z1 } },  // up
                { { x0, y0, z0 }, { x0, y0, z1 }, { x0, y1, z1 }, { x0, y1, z0 } },  // west
                { { x1, y0, z0 }, { x0, y0, z0 }, { x0, y1, z0 }, { x1, y1, z0 } },  // north
                { { x1, y0, z1 }, { x1, y0, z0 }, { x1, y1, z0 }, { x1, y1, z1 } },  // east
                { { x0, y0, z1 }, { x1, y0, z1 }, { x1, y1, z1 }, { x0, y1, z1 } },  // south
            };
            float[][] normals = { { 0, -1, 0 }, { 0, 1, 0 }, { -1, 0, 0 }, { 0, 0, -1 }, { 1, 0, 0 }, { 0, 0, 1 } };
            for (int f = 0; f < 6; f++) {
                float[] uv = faceUvs[f];
                float[][] us = { { uv[2], uv[1] }, { uv[0], uv[1] }, { uv[0], uv[3] }, { uv[2], uv[3] } };
                for (int i = 0; i < 4; i++) {
                    float[] p = faces[f][i];
                    consumer.method_22918(position, p[0], p[1], p[2])
                        .method_1336(r, g, b, a)
                        .method_22913(us[i][0], us[i][1])
                        .method_22922(overlay)
                        .method_22916(light)
                        .method_23763(normal, normals[f][0], normals[f][1], normals[f][2])
                        .method_1344();
                }
            }
        }
    }
}
