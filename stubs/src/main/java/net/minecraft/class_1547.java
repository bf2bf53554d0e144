// Stand-in for Minecraft's net.minecraft.world.entity.monster.AbstractSkeleton (Yarn entity.mob.AbstractSkeletonEntity).
package net.minecraft;

public class class_1547 extends net.minecraft.class_1588 {
}
