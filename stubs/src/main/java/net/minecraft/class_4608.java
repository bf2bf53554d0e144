// Stand-in for Minecraft's net.minecraft.client.renderer.texture.OverlayTexture (Yarn client.render.OverlayTexture).
package net.minecraft;

public class class_4608 {
    public static final int field_21444 = pack(0, false);  // DEFAULT_UV

    public static int pack(float white, boolean hurt) {
        int u = Math.max(0, Math.min(15, (int) (white * 15f)));
        return u | (hurt ? 3 : 10) << 16;
    }
}
