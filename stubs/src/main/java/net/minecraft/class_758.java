// Stand-in for Minecraft's net.minecraft.client.renderer.FogRenderer (Yarn client.render.BackgroundRenderer).
package net.minecraft;

public class class_758 {
    public void method_3210(net.minecraft.class_4184 a0, float a1, net.minecraft.class_638 a2, int a3, float a4) { }  // render
}
