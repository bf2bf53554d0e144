// Stand-in for Minecraft's net.minecraft.client.model.VillagerModel (Yarn client.render.entity.model.VillagerResemblingModel).
package net.minecraft;

public class class_620<T extends class_1297> extends net.minecraft.class_5597<T> implements class_3882 {
    private final class_630 root;
    private final class_630 head;
    private final class_630 rightLeg;
    private final class_630 leftLeg;

    public class_620(class_630 root) {
        this.root = root;
        this.head = root.method_32086("head");
        this.rightLeg = root.method_32086("right_leg");
        this.leftLeg = root.method_32086("left_leg");
    }

    public static class_5609 mesh() {
        class_5609 data = new class_5609();
        class_5610 root = data.method_32111();
        class_5610 head = root.method_32117("head", class_5606.method_32108().method_32101(0, 0).method_32097(-4f, -10f, -4f, 8f, 10f, 8f),
            class_5603.field_27701);
        head.method_32117("hat", class_5606.method_32108().method_32101(32, 0).method_32097(-4.5f, -10.5f, -4.5f, 9f, 11f, 9f), class_5603.field_27701);
        head.method_32117("nose", class_5606.method_32108().method_32101(24, 0).method_32097(-1f, -1f, -6f, 2f, 4f, 2f), class_5603.pivot(0f, -2f, 0f));
        root.method_32117("body", class_5606.method_32108().method_32101(16, 20).method_32097(-4f, 0f, -3f, 8f, 12f, 6f), class_5603.field_27701);
        root.method_32117("arms", class_5606.method_32108()
                .method_32101(44, 22).method_32097(-8f, -2f, -2f, 4f, 8f, 4f)
                .method_32101(44, 22).method_32097(4f, -2f, -2f, 4f, 8f, 4f)
                .method_32101(40, 38).method_32097(-4f, 2f, -2f, 8f, 4f, 4f),
            class_5603.of(0f, 3f, -1f, -0.75f, 0f, 0f));
        root.method_32117("right_leg", class_5606.method_32108().method_32101(0, 22).method_32097(-2f, 0f, -2f, 4f, 12f, 4f), class_5603.pivot(-2f, 12f, 0f));
        root.method_32117("left_leg", class_5606.method_32108().method_32101(0, 22).method_32097(-2f, 0f, -2f, 4f, 12f, 4f), class_5603.pivot(2f, 12f, 0f));
        return data;
    }

    /**
     * Here the legs swing by sin(limb angle × 0.6) × min(1, limb distance) × 0.7, and the head
     * never shakes. Minecraft's villager model instead uses cos(limb angle × 0.6662) × 1.4 × limb
     * distance × 0.5 and shakes an unhappy merchant's head.
     */
    @Override
    public void method_2819(T a0, float a1, float a2, float a3, float a4, float a5) {  // setAngles
        float deg = (float) Math.PI / 180f;
        head.field_3675 = a4 * deg;
        head.field_3654 = a5 * deg;
        head.field_3674 = 0f;
        float swing = (float) Math.sin(a1 * 0.6f) * Math.min(1f, a2) * 0.7f;
        rightLeg.field_3654 = swing;
        leftLeg.field_3654 = -swing;
        rightLeg.field_3675 = leftLeg.field_3675 = 0f;
    }

    public net.minecraft.class_630 method_32008() { return root; }  // getPart

    public net.minecraft.class_630 method_2838() { return head; }  // getHead
}
