// Stand-in for Minecraft's com.mojang.blaze3d.vertex.VertexConsumer (Yarn client.render.VertexConsumer).
package net.minecraft;

public interface class_4588 {
    net.minecraft.class_4588 method_22918(org.joml.Matrix4f a0, float a1, float a2, float a3);  // vertex

    net.minecraft.class_4588 method_1336(int a0, int a1, int a2, int a3);  // color

    net.minecraft.class_4588 method_22913(float a0, float a1);  // texture

    net.minecraft.class_4588 method_22922(int a0);  // overlay

    net.minecraft.class_4588 method_22916(int a0);  // light

    net.minecraft.class_4588 method_23763(org.joml.Matrix3f a0, float a1, float a2, float a3);  // normal

    void method_1344();  // next
}
