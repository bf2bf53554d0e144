// Stand-in for Minecraft's net.minecraft.client.renderer.FogRenderer (Yarn client.render.BackgroundRenderer).
package net.minecraft;

public class class_758 {
    private static float red, green, blue;

    /**
     * Uses a fixed tint times sky brightness, where Minecraft blends biome fog and sky colors and
     * handles being in fluids.
     */
    public static void method_3210(net.minecraft.class_4184 a0, float a1, net.minecraft.class_638 a2, int a3, float a4) {  // render
        float sky = a2.method_23783(a1);
        float r = 0.75f * sky, g = 0.84f * sky, b = 1.0f * sky;
        float dim = 1f - Math.max(0f, Math.min(1f, a4));
        r *= dim;
        g *= dim;
        b *= dim;
        if (a0.focusedEntity() instanceof class_1309 living && living.method_6059(class_1294.field_5925)) {
            float strength = class_757.method_3174(living, a1);
            float brightest = Math.max(r, Math.max(g, b));
            if (brightest > 0f) {
                float boost = 1f / brightest;
                r = r * (1f - strength) + r * boost * strength;
                g = g * (1f - strength) + g * boost * strength;
                b = b * (1f - strength) + b * boost * strength;
            }
        }
        red = r;
        green = g;
        blue = b;
    }

    public static String colorString() { return String.format(java.util.Locale.ROOT, "%.2f,%.2f,%.2f", red, green, blue); }

}
