// Stand-in for Minecraft's net.minecraft.core.particles.ItemParticleOption (Yarn particle.ItemStackParticleEffect).
package net.minecraft;

public class class_2392 {
}
