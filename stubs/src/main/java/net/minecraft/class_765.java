// Stand-in for Minecraft's net.minecraft.client.renderer.LightTexture (Yarn client.render.LightmapTextureManager).
package net.minecraft;

/**
 * Fills a 256-entry float table with brightness for each sky and block light level, where
 * Minecraft's LightTexture builds a GPU texture.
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

    public float nightVision() { return nightVision; }

    public static int pack(int block, int sky) { return (block & 15) << 4 | (sky & 15) << 20; }

    /**
     * Releases nothing here; Minecraft's LightTexture closes its texture.
     */
    @Override
    public void close() { }
}
