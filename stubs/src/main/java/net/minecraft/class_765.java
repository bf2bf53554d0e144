// Stand-in for Minecraft's net.minecraft.client.renderer.LightTexture (Yarn client.render.LightmapTextureManager).
package net.minecraft;

/**
 * The light table: how bright (0..1) each pair of block light and sky light (0..15 each) looks this frame. Sky
 * light is scaled by the sky's brightness; a little ambient light is always there; night vision lifts every
 * entry towards full by its strength. Packed light values carry block light in bits 4..7 and sky light in 20..23.
 */
public class class_765 implements AutoCloseable {
    private static final float AMBIENT = 0.05f;

    private final class_757 renderer;
    private final class_310 client;
    private final float[] table = new float[256];
    private float nightVision;
    private boolean updated;

    public class_765(class_757 renderer, class_310 client) {
        this.renderer = renderer;
        this.client = client;
    }

    /** Works the table out for the frame (a0 partial tick). */
    public void method_3313(float a0) {  // update
        class_638 world = client.field_1687;
        class_746 player = client.field_1724;
        if (world == null || player == null) return;
        float sky = world.method_23783(1f);
        float vision = 0f;
        if (player.method_6059(class_1294.field_5925)) {
            vision = class_757.method_3174(player, a0);
        }
        for (int skyLight = 0; skyLight < 16; skyLight++) {
            for (int blockLight = 0; blockLight < 16; blockLight++) {
                float value = Math.max(AMBIENT, Math.max(skyLight / 15f * sky, blockLight / 15f));
                value += (1f - value) * vision;
                table[skyLight * 16 + blockLight] = value;
            }
        }
        nightVision = vision;
        updated = true;
    }

    /** Host: packs block and sky light (0..15 each) into a light value. */
    public static int pack(int block, int sky) { return (block & 15) << 4 | (sky & 15) << 20; }

    /** Host: how bright a packed light value looks with the last table. */
    public float brightness(int packedLight) {
        int block = (packedLight >> 4) & 15, sky = (packedLight >> 20) & 15;
        return table[sky * 16 + block];
    }

    /** Host: the night-vision strength the last table was made with (0 without). */
    public float nightVision() { return nightVision; }

    /** Host: whether the table has been made at least once. */
    public boolean isUpdated() { return updated; }

    @Override
    public void close() { }
}
