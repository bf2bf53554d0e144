// Stand-in for Minecraft's net.minecraft.world.phys.Vec3 (Yarn util.math.Vec3d).
package net.minecraft;

public class class_243 {
    public double field_1350;  // z
    public double field_1351;  // y
    public double field_1352;  // x
    public static final net.minecraft.class_243 field_1353 = null;  // ZERO
    public net.minecraft.class_243 method_1019(net.minecraft.class_243 a0) { return null; }  // add
    public net.minecraft.class_243 method_1020(net.minecraft.class_243 a0) { return null; }  // subtract
    public net.minecraft.class_243 method_1021(double a0) { return null; }  // multiply
    public double method_1022(net.minecraft.class_243 a0) { return 0.0; }  // distanceTo
    public double method_1025(net.minecraft.class_243 a0) { return 0.0; }  // squaredDistanceTo
    public double method_1026(net.minecraft.class_243 a0) { return 0.0; }  // dotProduct
    public double method_1027() { return 0.0; }  // lengthSquared
    public net.minecraft.class_243 method_1029() { return null; }  // normalize
    public static net.minecraft.class_243 method_1030(float a0, float a1) { return null; }  // fromPolar
    public net.minecraft.class_243 method_1031(double a0, double a1, double a2) { return null; }  // add
    public double method_1033() { return 0.0; }  // length
    public org.joml.Vector3f method_46409() { return null; }  // toVector3f
}
