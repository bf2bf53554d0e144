// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.EatBlockGoal (Yarn entity.ai.goal.EatGrassGoal).
package net.minecraft;

public class class_1345 extends net.minecraft.class_1352 {
    public net.minecraft.class_1308 field_6424;  // mob
}
