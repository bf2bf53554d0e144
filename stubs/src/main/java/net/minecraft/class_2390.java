// Stand-in for Minecraft's net.minecraft.core.particles.DustParticleOptions (Yarn particle.DustParticleEffect).
package net.minecraft;

public class class_2390 extends net.minecraft.class_5744 {
    public static final net.minecraft.class_2390 field_11188 = null;  // DEFAULT
}
