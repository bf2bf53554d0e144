// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.target.TargetGoal (Yarn entity.ai.goal.TrackTargetGoal).
package net.minecraft;

public class class_1405 extends net.minecraft.class_1352 {
}
