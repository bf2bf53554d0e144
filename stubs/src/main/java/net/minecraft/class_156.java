// Stand-in for Minecraft's net.minecraft.Util (Yarn util.Util).
package net.minecraft;

public class class_156 {
    public static long method_658() { return 0; }  // getMeasuringTimeMs
}
