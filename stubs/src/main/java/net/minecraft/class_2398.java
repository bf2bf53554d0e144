// Stand-in for Minecraft's net.minecraft.core.particles.ParticleTypes (Yarn particle.ParticleTypes).
package net.minecraft;

public class class_2398 {
    public static final net.minecraft.class_2398 field_11202 = null;  // SPLASH
    public static final net.minecraft.class_2398 field_11204 = null;  // CLOUD
    public static final net.minecraft.class_2398 field_11217 = null;  // BLOCK
    public static final net.minecraft.class_2398 field_11218 = null;  // ITEM
}
