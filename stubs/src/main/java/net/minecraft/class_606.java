// Stand-in for Minecraft's net.minecraft.client.model.SkeletonModel (Yarn client.render.entity.model.SkeletonEntityModel).
package net.minecraft;

/**
 * Poses nothing itself, unlike Minecraft's skeleton model, which raises its arms to aim a held
 * bow.
 */
public class class_606<T extends class_1308> extends net.minecraft.class_572<T> {
    public class_606(class_630 root) {
        super(root);
    }

    public static class_5609 mesh() { return class_572.mesh(2f, 2f); }
}
