// Stand-in for Minecraft's com.mojang.blaze3d.vertex.VertexConsumer (Yarn client.render.VertexConsumer).
package net.minecraft;

public interface class_4588 {
    default net.minecraft.class_4588 method_1336(int a0, int a1, int a2, int a3) { return null; }  // color
    default void method_1344() { }  // next
    default net.minecraft.class_4588 method_22913(float a0, float a1) { return null; }  // texture
    default net.minecraft.class_4588 method_22916(int a0) { return null; }  // light
    default net.minecraft.class_4588 method_22918(org.joml.Matrix4f a0, float a1, float a2, float a3) { return null; }  // vertex
    default net.minecraft.class_4588 method_22922(int a0) { return null; }  // overlay
    default net.minecraft.class_4588 method_23763(org.joml.Matrix3f a0, float a1, float a2, float a3) { return null; }  // normal
}
