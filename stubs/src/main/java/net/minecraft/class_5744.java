// Stand-in for Minecraft's net.minecraft.core.particles.DustParticleOptionsBase (Yarn particle.AbstractDustParticleEffect): coloured dust.
package net.minecraft;

public abstract class class_5744 implements class_2394 {
    protected final org.joml.Vector3f color;
    protected final float scale;

    protected class_5744(org.joml.Vector3f color, float scale) {
        this.color = color;
        this.scale = scale;
    }
}
