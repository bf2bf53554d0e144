// Stand-in for Minecraft's net.minecraft.core.particles.DustParticleOptionsBase (Yarn particle.AbstractDustParticleEffect).
package net.minecraft;

public class class_5744 {
}
