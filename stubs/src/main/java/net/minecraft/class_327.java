// Stand-in for Minecraft's net.minecraft.client.gui.Font (Yarn client.font.TextRenderer).
package net.minecraft;

public class class_327 {
    public java.util.List method_1728(net.minecraft.class_5348 a0, int a1) { return null; }  // wrapLines
    public int method_27525(net.minecraft.class_5348 a0) { return 0; }  // getWidth
}
