// Stand-in for Minecraft's net.minecraft.client.renderer.entity.layers.RenderLayer (Yarn client.render.entity.feature.FeatureRenderer).
package net.minecraft;

public abstract class class_3887<T extends class_1297, M extends class_583<T>> {
    private final class_3883<T, M> context;

    public class_3887(class_3883<T, M> context) {
        this.context = context;
    }

    public abstract void method_4199(net.minecraft.class_4587 a0, net.minecraft.class_4597 a1, int a2, T a3, float a4, float a5, float a6, float a7, float a8, float a9);  // render

    public M method_17165() { return context.method_4038(); }  // getContextModel
}
