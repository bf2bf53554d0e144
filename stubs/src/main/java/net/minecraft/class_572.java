// Stand-in for Minecraft's net.minecraft.client.model.HumanoidModel (Yarn client.render.entity.model.BipedEntityModel).
package net.minecraft;

public class class_572<T extends class_1309> extends net.minecraft.class_583<T> implements class_3882 {
    public final net.minecraft.class_630 field_3398;  // head
    public final net.minecraft.class_630 field_3394;  // hat
    public final net.minecraft.class_630 field_3391;  // body
    public final net.minecraft.class_630 field_3401;  // rightArm
    public final net.minecraft.class_630 field_27433;  // leftArm
    public final net.minecraft.class_630 field_3392;  // rightLeg
    public final net.minecraft.class_630 field_3397;  // leftLeg

    public boolean sneaking;

    public class_572(class_630 root) {
        this.field_3398 = root.method_32086("head");
        this.field_3394 = root.method_32086("hat");
        this.field_3391 = root.method_32086("body");
        this.field_3401 = root.method_32086("right_arm");
        this.field_27433 = root.method_32086("left_arm");
        this.field_3392 = root.method_32086("right_leg");
        this.field_3397 = root.method_32086("left_leg");
    }

    public static class_5609 mesh(float armWidth, float limbThickness) {
        class_5609 data = new class_5609();
        class_5610 root = data.method_32111();
        root.method_32117("head", class_5606.method_32108().method_32101(0, 0).method_32097(-4f, -8f, -4f, 8f, 8f, 8f), class_5603.field_27701);
        root.method_32117("hat", class_5606.method_32108().method_32101(32, 0).method_32097(-4.5f, -8.5f, -4.5f, 9f, 9f, 9f), class_5603.field_27701);
        root.method_32117("body", class_5606.method_32108().method_32101(16, 16).method_32097(-4f, 0f, -2f, 8f, 12f, 4f), class_5603.field_27701);
        float t = limbThickness;
        root.method_32117("right_arm", class_5606.method_32108().method_32101(40, 16).method_32097(-armWidth + 1f, -2f, -t / 2f, armWidth, 12f, t),
            class_5603.pivot(-5f, 2f, 0f));
        root.method_32117("left_arm", class_5606.method_32108().method_32101(32, 48).method_32097(-1f, -2f, -t / 2f, armWidth, 12f, t),
            class_5603.pivot(5f, 2f, 0f));
        root.method_32117("right_leg", class_5606.method_32108().method_32101(0, 16).method_32097(-t / 2f, 0f, -t / 2f, t, 12f, t),
            class_5603.pivot(-2f, 12f, 0f));
        root.method_32117("left_leg", class_5606.method_32108().method_32101(16, 48).method_32097(-t / 2f, 0f, -t / 2f, t, 12f, t),
            class_5603.pivot(2f, 12f, 0f));
        return data;
    }

    @Override
    public void method_2819(T a0, float a1, float a2, float a3, float a4, float a5) {  // setAngles
        method_17087(a0, a1, a2, a3, a4, a5);
    }

    public void method_17087(T a0, float a1, float a2, float a3, float a4, float a5) {  // setAngles
        float deg = (float) Math.PI / 180f;
        field_3398.field_3675 = a4 * deg;
        field_3398.field_3654 = a5 * deg;

        // Sneaking only tilts the body here, whereas Minecraft also shifts the head, body, arm and
        // leg pivots.
        sneaking = a0.method_5715();
        field_3391.field_3654 = sneaking ? 0.45f : 0f;
        field_3391.field_3675 = 0f;
        field_3391.field_3674 = 0f;

        // Uses a simplified walk cycle: one sine of the limb angle, with the limb distance capped
        // at 1. Minecraft uses cosines of the limb angle scaled by the full limb distance.
        float swing = (float) Math.sin(a1 * 0.6f) * Math.min(1f, a2);
        pose(field_3401, -swing * 0.8f, 0f, 0f);
        pose(field_27433, swing * 0.8f, 0f, 0f);
        pose(field_3392, swing * 1.2f, 0f, 0f);
        pose(field_3397, -swing * 1.2f, 0f, 0f);

        if (handSwingProgress > 0f) {
            class_630 arm = a0.method_6068() == class_1306.field_6182 ? field_27433 : field_3401;
            arm.field_3654 -= (float) Math.sin(handSwingProgress * Math.PI) * 1.3f;
        }

        field_3394.method_17138(field_3398);
    }

    private static void pose(class_630 part, float pitch, float yaw, float roll) {
        part.field_3654 = pitch;
        part.field_3675 = yaw;
        part.field_3674 = roll;
    }

    public net.minecraft.class_630 method_2838() { return field_3398; }  // getHead

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {  // render
        for (class_630 part : parts()) part.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
    }

    public java.util.List<class_630> parts() {
        return java.util.List.of(field_3398, field_3391, field_3401, field_27433, field_3392, field_3397, field_3394);
    }
}
