// Stand-in for Minecraft's net.minecraft.world.entity.PathfinderMob (Yarn entity.mob.PathAwareEntity).
package net.minecraft;

public class class_1314 extends net.minecraft.class_1308 {
}
