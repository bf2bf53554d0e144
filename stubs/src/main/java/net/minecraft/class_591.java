// Stand-in for Minecraft's net.minecraft.client.model.PlayerModel (Yarn client.render.entity.model.PlayerEntityModel).
package net.minecraft;

public class class_591<T extends class_1309> extends net.minecraft.class_572<T> {
    public final class_630 rightSleeve;
    public final class_630 leftSleeve;
    public final boolean slim;

    public class_591(class_630 root, boolean slim) {
        super(root);
        this.slim = slim;
        this.rightSleeve = root.method_32086("right_sleeve");
        this.leftSleeve = root.method_32086("left_sleeve");
    }

    public static class_5609 mesh(boolean slim) {
        float w = slim ? 3f : 4f;
        class_5609 data = class_572.mesh(w, 4f);
        class_5610 root = data.method_32111();
        root.method_32117("right_sleeve", class_5606.method_32108().method_32101(40, 32).method_32097(-w + 0.75f, -2.25f, -2.25f, w + 0.5f, 12.5f, 4.5f),
            class_5603.pivot(-5f, 2f, 0f));
        root.method_32117("left_sleeve", class_5606.method_32108().method_32101(48, 48).method_32097(-1.25f, -2.25f, -2.25f, w + 0.5f, 12.5f, 4.5f),
            class_5603.pivot(5f, 2f, 0f));
        return data;
    }

    @Override
    public void method_17087(T a0, float a1, float a2, float a3, float a4, float a5) {  // setAngles
        super.method_17087(a0, a1, a2, a3, a4, a5);
        // Only the sleeves copy the arms here; Minecraft also copies jacket and pants layers from
        // the body and legs.
        rightSleeve.method_17138(field_3401);
        leftSleeve.method_17138(field_27433);
    }

    @Override
    public java.util.List<class_630> parts() {
        java.util.List<class_630> parts = new java.util.ArrayList<>(super.parts());
        parts.add(rightSleeve);
        parts.add(leftSleeve);
        return parts;
    }
}
