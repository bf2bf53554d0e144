// Stand-in for Minecraft's net.minecraft.world.level.block.Block (Yarn block.Block).
package net.minecraft;

public class class_2248 extends net.minecraft.class_4970 {
    public static net.minecraft.class_265 method_9541(double a0, double a1, double a2, double a3, double a4, double a5) { return null; }  // createCuboidShape
    public net.minecraft.class_2680 method_9564() { return null; }  // getDefaultState
}
