// Stand-in for Minecraft's net.minecraft.client.renderer.RenderType (Yarn client.render.RenderLayer).
package net.minecraft;

public class class_1921 extends net.minecraft.class_4668 {
    public static net.minecraft.class_1921 method_23026(net.minecraft.class_2960 a0) { return null; }  // getEyes
    public static net.minecraft.class_1921 method_23576(net.minecraft.class_2960 a0) { return null; }  // getEntityCutout
    public static net.minecraft.class_1921 method_23578(net.minecraft.class_2960 a0) { return null; }  // getEntityCutoutNoCull
    public static net.minecraft.class_1921 method_23580(net.minecraft.class_2960 a0) { return null; }  // getEntityTranslucent
}
