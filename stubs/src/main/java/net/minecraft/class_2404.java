// Stand-in for Minecraft's net.minecraft.world.level.block.LiquidBlock (Yarn block.FluidBlock).
package net.minecraft;

public class class_2404 extends net.minecraft.class_2248 {
    public static final net.minecraft.class_2758 field_11278 = null;  // LEVEL
}
