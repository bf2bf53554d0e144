// Stand-in for Minecraft's net.minecraft.world.effect.MobEffectCategory (Yarn entity.effect.StatusEffectCategory).
package net.minecraft;

public enum class_4081 {
    field_18271,  // BENEFICIAL
    field_18272,  // HARMFUL
    field_18273;  // NEUTRAL
}
