// Stand-in for Minecraft's ConsumeItemTrigger (Yarn advancement.criterion.ConsumeItemCriterion).
package net.minecraft;

public class class_2010 {
    /**
     * Does nothing here; Minecraft checks the player's consume-item advancements.
     */
    public void method_8821(net.minecraft.class_3222 a0, net.minecraft.class_1799 a1) { }  // trigger
}
