// Stand-in for Minecraft's net.minecraft.util.Mth (Yarn util.math.MathHelper).
package net.minecraft;

public class class_3532 {
    public static float method_15363(float a0, float a1, float a2) { return 0f; }  // clamp
    public static float method_16439(float a0, float a1, float a2) { return 0f; }  // lerp
}
