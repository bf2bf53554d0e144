// Stand-in for Minecraft's net.minecraft.client.model.geom.builders.CubeListBuilder (Yarn client.model.ModelPartBuilder).
package net.minecraft;

public class class_5606 {
    public net.minecraft.class_5606 method_32097(float a0, float a1, float a2, float a3, float a4, float a5) { return null; }  // cuboid
    public net.minecraft.class_5606 method_32101(int a0, int a1) { return null; }  // uv
    public static net.minecraft.class_5606 method_32108() { return null; }  // create
}
