// Stand-in for Minecraft's net.minecraft.client.renderer.FogRenderer (Yarn client.render.BackgroundRenderer).
package net.minecraft;

import java.util.Locale;

/**
 * The fog (and clear) colour, worked out each frame: a pale sky blue scaled by the sky's brightness and darkened by
 * the sky darkness given; with night vision the colour is brightened towards full by the night-vision strength.
 */
public class class_758 {
    private static float red, green, blue;

    /** a0 camera, a1 partial tick, a2 world, a3 view distance (chunks), a4 sky darkness (0..1). */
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

    /** Host: the last fog colour, r g b 0..1. */
    public static float[] color() { return new float[] { red, green, blue }; }

    /** Host: the last fog colour as {@code r g b}, two decimals. */
    public static String colorString() { return String.format(Locale.ROOT, "%.2f %.2f %.2f", red, green, blue); }
}
