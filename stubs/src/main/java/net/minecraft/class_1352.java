// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.Goal (Yarn entity.ai.goal.Goal).
package net.minecraft;

public class class_1352 {
    public boolean method_6264() { return false; }  // canStart
    public void method_6268() { }  // tick
    public void method_6269() { }  // start
}
