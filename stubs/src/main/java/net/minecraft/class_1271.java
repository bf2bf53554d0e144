// Stand-in for Minecraft's net.minecraft.world.InteractionResultHolder (Yarn util.TypedActionResult).
package net.minecraft;

public class class_1271 {
    public static net.minecraft.class_1271 method_22430(Object a0) { return null; }  // pass
    public static net.minecraft.class_1271 method_22431(Object a0) { return null; }  // fail
}
