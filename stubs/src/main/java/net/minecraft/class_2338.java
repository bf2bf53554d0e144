// Stand-in for Minecraft's net.minecraft.core.BlockPos (Yarn util.math.BlockPos).
package net.minecraft;

public class class_2338 extends net.minecraft.class_2382 {
    public net.minecraft.class_2338 method_10084() { return null; }  // up
    public static net.minecraft.class_2338 method_49637(double a0, double a1, double a2) { return null; }  // ofFloored
}
