// Stand-in for Minecraft's net.minecraft.client.model.HierarchicalModel (Yarn client.render.entity.model.SinglePartEntityModel).
package net.minecraft;

public abstract class class_5597<E extends class_1297> extends net.minecraft.class_583<E> {
    public abstract net.minecraft.class_630 method_32008();  // getPart

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {  // render
        method_32008().method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
    }
}
