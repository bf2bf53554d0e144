// Stand-in for Minecraft's net.minecraft.client.gui.components.Tooltip (Yarn client.gui.tooltip.Tooltip).
package net.minecraft;

public class class_7919 {
    public static net.minecraft.class_7919 method_47407(net.minecraft.class_2561 a0) { return null; }  // of
}
