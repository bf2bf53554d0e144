// Stand-in for Minecraft's net.minecraft.client.renderer.texture.OverlayTexture (Yarn client.render.OverlayTexture).
package net.minecraft;

public class class_4608 {
    public static final int field_21444 = 0;  // DEFAULT_UV
}
