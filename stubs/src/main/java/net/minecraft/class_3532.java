// Stand-in for Minecraft's Mth (Yarn util.math.MathHelper).
package net.minecraft;

public class class_3532 {
    public static float method_15363(float a0, float a1, float a2) { return a0 < a1 ? a1 : Math.min(a0, a2); }  // clamp

    public static float method_16439(float a0, float a1, float a2) { return a1 + a0 * (a2 - a1); }  // lerp
}
