// Stand-in for Minecraft's net.minecraft.client.model.EntityModel (Yarn client.render.entity.model.EntityModel).
package net.minecraft;

public abstract class class_583<T extends class_1297> extends net.minecraft.class_3879 {
    public float handSwingProgress;

    public abstract void method_2819(T a0, float a1, float a2, float a3, float a4, float a5);  // setAngles
}
