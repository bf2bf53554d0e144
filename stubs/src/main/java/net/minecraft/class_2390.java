// Stand-in for Minecraft's net.minecraft.core.particles.DustParticleOptions (Yarn particle.DustParticleEffect).
package net.minecraft;

public class class_2390 extends net.minecraft.class_5744 {
    public static final net.minecraft.class_2390 field_11188 = new class_2390(new org.joml.Vector3f(1f, 0f, 0f), 1f);  // DEFAULT (redstone red)

    public class_2390(org.joml.Vector3f color, float scale) {
        super(color, scale);
    }

    @Override
    public class_2396<class_2390> method_10295() { return class_2398.field_11212; }  // getType
}
