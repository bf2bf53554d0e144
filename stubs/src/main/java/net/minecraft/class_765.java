// Stand-in for Minecraft's net.minecraft.client.renderer.LightTexture (Yarn client.render.LightmapTextureManager).
package net.minecraft;

public class class_765 {
    public void method_3313(float a0) { }  // update
}
