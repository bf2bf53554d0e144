// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.GoalSelector (Yarn entity.ai.goal.GoalSelector).
package net.minecraft;

public class class_1355 {
    public void method_6277(int a0, net.minecraft.class_1352 a1) { }  // add
}
