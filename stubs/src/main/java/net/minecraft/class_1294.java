// Stand-in for Minecraft's net.minecraft.world.effect.MobEffects (Yarn entity.effect.StatusEffects).
package net.minecraft;

public class class_1294 {
    public static final net.minecraft.class_1294 field_5909 = null;  // MOVEMENT_SLOWDOWN
    public static final net.minecraft.class_1294 field_5911 = null;  // WEAKNESS
    public static final net.minecraft.class_1294 field_5925 = null;  // NIGHT_VISION
}
