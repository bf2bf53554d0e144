// Stand-in for Minecraft's net.minecraft.core.particles.ParticleTypes (Yarn particle.ParticleTypes).
package net.minecraft;

/**
 * These types are not put in any registry, unlike Minecraft's, which registers each one.
 */
public class class_2398 {
    public static final class_2400 field_11202 = new class_2400("splash");  // SPLASH
    public static final class_2400 field_11204 = new class_2400("cloud");  // CLOUD
    public static final class_2396<class_2388> field_11217 = new class_2396<>("block");  // BLOCK
    public static final class_2396<class_2392> field_11218 = new class_2396<>("item");  // ITEM
    public static final class_2396<class_2390> field_11212 = new class_2396<>("dust");  // DUST
}
