// Stand-in for Minecraft's net.minecraft.world.effect.MobEffect (Yarn entity.effect.StatusEffect).
package net.minecraft;

public class class_1291 {
    public void method_5555(net.minecraft.class_1309 a0, net.minecraft.class_5131 a1, int a2) { }  // onApplied
    public void method_5562(net.minecraft.class_1309 a0, net.minecraft.class_5131 a1, int a2) { }  // onRemoved
}
