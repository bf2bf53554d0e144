// Stand-in for Minecraft's net.minecraft.core.particles.BlockParticleOption (Yarn particle.BlockStateParticleEffect).
package net.minecraft;

public class class_2388 {
}
