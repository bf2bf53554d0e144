// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal (Yarn entity.ai.goal.ActiveTargetGoal).
package net.minecraft;

public class class_1400 extends net.minecraft.class_1405 {
}
