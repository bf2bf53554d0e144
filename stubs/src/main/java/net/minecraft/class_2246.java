// Stand-in for Minecraft's net.minecraft.world.level.block.Blocks (Yarn block.Blocks).
package net.minecraft;

public class class_2246 {
    public static final net.minecraft.class_2246 field_10002 = null;  // REDSTONE_BLOCK
    public static final net.minecraft.class_2246 field_10030 = null;  // SLIME_BLOCK
    public static final net.minecraft.class_2246 field_10085 = null;  // IRON_BLOCK
    public static final net.minecraft.class_2246 field_10541 = null;  // NETHER_WART_BLOCK
    public static final net.minecraft.class_2246 field_22423 = null;  // CRYING_OBSIDIAN
    public static final net.minecraft.class_2246 field_28681 = null;  // MOSS_BLOCK
}
