// Stand-in for Minecraft's net.minecraft.core.Vec3i (Yarn util.math.Vec3i).
package net.minecraft;

public class class_2382 {
}
