// Stand-in for Minecraft's AABB (Yarn ?).
package net.minecraft;

public class class_238 {
    public net.minecraft.class_238 method_1014(double a0) { return null; }  // expand
    public net.minecraft.class_238 method_18804(net.minecraft.class_243 a0) { return null; }  // stretch
}
