// Stand-in for Minecraft's net.minecraft.client.model.EntityModel (Yarn client.render.entity.model.EntityModel).
package net.minecraft;

/** A model posed from an entity each frame by {@link #method_2819}, then rendered. */
public abstract class class_583<T extends class_1297> extends net.minecraft.class_3879 {
    /** Host: how far through its hand swing the entity drawn is (0..1); set by the renderer before posing. */
    public float handSwingProgress;

    /**
     * Poses the parts: limbAngle and limbDistance are how far and how fast the limbs swing, animationProgress is
     * the entity's age in ticks, headYaw (relative to the body) and headPitch are in degrees.
     */
    public abstract void method_2819(T a0, float a1, float a2, float a3, float a4, float a5);  // setAngles
}
