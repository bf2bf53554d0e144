// Stand-in for Minecraft's net.minecraft.world.effect.MobEffectInstance (Yarn entity.effect.StatusEffectInstance).
package net.minecraft;

public class class_1293 {
    public int method_5584() { return 0; }  // getDuration
}
