// Stand-in for Minecraft's net.minecraft.client.renderer.entity.layers.RenderLayer (Yarn client.render.entity.feature.FeatureRenderer).
package net.minecraft;

public class class_3887 {
    public void method_4199(net.minecraft.class_4587 a0, net.minecraft.class_4597 a1, int a2, net.minecraft.class_1297 a3, float a4, float a5, float a6, float a7, float a8, float a9) { }  // render
    public net.minecraft.class_583 method_17165() { return null; }  // getContextModel
}
