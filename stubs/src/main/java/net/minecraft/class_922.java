// Stand-in for Minecraft's net.minecraft.client.renderer.entity.LivingEntityRenderer (Yarn client.render.entity.LivingEntityRenderer).
package net.minecraft;

public class class_922 {
    public net.minecraft.class_922 method_4054;  // render
    public float method_23185(net.minecraft.class_1309 a0, float a1) { return 0f; }  // getAnimationCounter
}
