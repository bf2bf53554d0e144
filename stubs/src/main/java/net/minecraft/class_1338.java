// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.AvoidEntityGoal (Yarn entity.ai.goal.FleeEntityGoal).
package net.minecraft;

public class class_1338 extends net.minecraft.class_1352 {
}
