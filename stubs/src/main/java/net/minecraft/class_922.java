// Stand-in for Minecraft's net.minecraft.client.renderer.entity.LivingEntityRenderer (Yarn client.render.entity.LivingEntityRenderer).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;

/**
 * Poses and draws a living entity through its model and features, using interpolated body and head
 * angles and a limb phase it keeps per entity in a weak map.
 */
public class class_922<T extends class_1309, M extends class_583<T>> implements class_3883<T, M> {
    protected M field_4737;  // model
    protected final List<class_3887<T, M>> field_4738 = new ArrayList<>();  // features

    protected final class_5617.class_5618 context;
    private final Function<T, class_2960> texture;
    private final Map<T, float[]> limbs = new WeakHashMap<>();

    public class_922(class_5617.class_5618 context, M model, Function<T, class_2960> texture) {
        this.context = context;
        this.field_4737 = model;
        this.texture = texture;
    }

    @Override
    public M method_4038() { return field_4737; }  // getModel

    public final boolean method_4046(class_3887<T, M> a0) { return field_4738.add(a0); }  // addFeature

    public class_2960 texture(T entity) { return texture.apply(entity); }

    public void method_4054(T a0, float a1, float a2, net.minecraft.class_4587 a3, net.minecraft.class_4597 a4, int a5) {  // render
        a3.method_22903();
        float bodyYaw = lerpDegrees(a2, a0.field_6220, a0.field_6283);
        a3.method_22907(class_7833.field_40716.rotationDegrees(180f - bodyYaw));
        a3.method_22905(-1f, -1f, 1f);
        // No death tilt, sleeping pose, scale hook or name tag is applied here, unlike Minecraft's
        // LivingEntityRenderer.
        a3.method_46416(0f, -1.501f, 0f);

        float[] p = animation(a0, a2);
        field_4737.handSwingProgress = swingProgress(a0, a2);
        field_4737.method_2819(a0, p[0], p[1], p[2], p[3], p[4]);

        if (!a0.method_5767()) {
            class_4588 vertices = a4.getBuffer(class_1921.method_23578(texture(a0)));
            int overlay = class_4608.pack(method_23185(a0, a2), a0.field_6235 > 0 || a0.field_6213 > 0);
            field_4737.method_2828(a3, vertices, a5, overlay, 1f, 1f, 1f, 1f);
        }
        if (!a0.method_7325()) {
            for (class_3887<T, M> feature : field_4738) {
                feature.method_4199(a3, a4, a5, a0, p[0], p[1], a2, p[2], p[3], p[4]);
            }
        }
        a3.method_22909();
    }

    private float[] animation(T entity, float tickDelta) {
        float bodyYaw = lerpDegrees(tickDelta, entity.field_6220, entity.field_6283);
        float headYaw = wrapDegrees(lerpDegrees(tickDelta, entity.field_6259, entity.field_6241) - bodyYaw);
        float headPitch = entity.field_6004 + (entity.method_36455() - entity.field_6004) * tickDelta;
        float age = entity.field_6012 + tickDelta;
        float limbDistance = limbDistance(entity);
        float limbAngle = limbAngle(entity, limbDistance, age);
        return new float[] { limbAngle, limbDistance, age, headYaw, headPitch };
    }

    public float method_23185(T a0, float a1) { return 0f; }  // getAnimationCounter

    private static float limbDistance(class_1309 entity) {
        double dx = entity.method_23317() - entity.field_6014, dz = entity.method_23321() - entity.field_5969;
        return (float) Math.min(1.0, Math.sqrt(dx * dx + dz * dz) * 4.0);
    }

    private float limbAngle(T entity, float limbDistance, float age) {
        float[] state = limbs.computeIfAbsent(entity, e -> new float[] { 0f, entity.field_6012 });
        if (entity.field_6012 != (int) state[1]) {
            state[0] += limbDistance * Math.max(1, entity.field_6012 - (int) state[1]);
            state[1] = entity.field_6012;
        }
        return state[0] + limbDistance * (age - entity.field_6012);
    }

    static float swingProgress(class_1309 entity, float tickDelta) {
        if (!entity.field_6252) return 0f;
        // The swing length is fixed at six ticks here; in Minecraft it changes with haste and
        // mining fatigue.
        return Math.min(1f, (entity.field_6279 + tickDelta) / 6f);
    }

    private static float lerpDegrees(float delta, float from, float to) { return from + wrapDegrees(to - from) * delta; }

    private static float wrapDegrees(float degrees) {
        float d = degrees % 360f;
        if (d >= 180f) d -= 360f;
        if (d < -180f) d += 360f;
        return d;
    }
}
