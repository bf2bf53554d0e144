// Stand-in for Minecraft's net.minecraft.client.renderer.texture.OverlayTexture (Yarn client.render.OverlayTexture).
package net.minecraft;

/**
 * The overlay a vertex carries, packed as u | v << 16: u is how white the model is flashed (0..15), v is 10 for no
 * red tint and 3 for the hurt tint.
 */
public class class_4608 {
    public static final int field_21444 = pack(0, false);  // DEFAULT_UV

    /** Host: the overlay for a white flash of 0..1 and the hurt tint. */
    public static int pack(float white, boolean hurt) {
        int u = Math.max(0, Math.min(15, (int) (white * 15f)));
        return u | (hurt ? 3 : 10) << 16;
    }

    /** Host: how white (0..15) an overlay flashes. */
    public static int white(int overlay) { return overlay & 0xFFFF; }
}
