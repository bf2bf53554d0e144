// Stand-in for Minecraft's net.minecraft.world.phys.HitResult (Yarn util.hit.HitResult).
package net.minecraft;

public class class_239 {
}
