// Stand-in for Minecraft's net.minecraft.client.model.EntityModel (Yarn client.render.entity.model.EntityModel).
package net.minecraft;

public class class_583 extends net.minecraft.class_3879 {
    public void method_2819(net.minecraft.class_1297 a0, float a1, float a2, float a3, float a4, float a5) { }  // setAngles
}
