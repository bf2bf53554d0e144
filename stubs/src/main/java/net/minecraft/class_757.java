// Stand-in for Minecraft's net.minecraft.client.renderer.GameRenderer (Yarn client.render.GameRenderer).
package net.minecraft;

public class class_757 {
    public float method_3174(net.minecraft.class_1309 a0, float a1) { return 0f; }  // getNightVisionStrength
}
