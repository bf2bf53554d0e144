// Stand-in for Minecraft's ParticleOptions (Yarn particle.ParticleEffect): what a particle looks like.
package net.minecraft;

public interface class_2394 {
    class_2396<?> method_10295();  // getType
}
