// Stand-in for Minecraft's net.minecraft.core.Registry (Yarn registry.Registry).
package net.minecraft;

public interface class_2378 {
    public static Object method_10230(net.minecraft.class_2378 a0, net.minecraft.class_2960 a1, Object a2) { return null; }  // register
    default net.minecraft.class_6880.class_6883 method_40290(net.minecraft.class_5321 a0) { return null; }  // entryOf
}
