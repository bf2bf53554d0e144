// Stand-in for Minecraft's net.minecraft.world.phys.shapes.VoxelShape (Yarn util.shape.VoxelShape).
package net.minecraft;

public class class_265 {
}
