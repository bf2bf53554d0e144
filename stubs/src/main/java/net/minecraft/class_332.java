// Stand-in for Minecraft's net.minecraft.client.gui.GuiComponent (Yarn client.gui.DrawContext).
package net.minecraft;

public class class_332 {
    public void method_25290(net.minecraft.class_2960 a0, int a1, int a2, float a3, float a4, int a5, int a6, int a7, int a8) { }  // drawTexture
    public void method_25293(net.minecraft.class_2960 a0, int a1, int a2, int a3, int a4, float a5, float a6, int a7, int a8, int a9, int a10) { }  // drawTexture
    public void method_25294(int a0, int a1, int a2, int a3, int a4) { }  // fill
    public void method_25296(int a0, int a1, int a2, int a3, int a4, int a5) { }  // fillGradient
    public void method_25300(net.minecraft.class_327 a0, String a1, int a2, int a3, int a4) { }  // drawCenteredTextWithShadow
    public void method_25302(net.minecraft.class_2960 a0, int a1, int a2, int a3, int a4, int a5, int a6) { }  // drawTexture
    public void method_27534(net.minecraft.class_327 a0, net.minecraft.class_2561 a1, int a2, int a3, int a4) { }  // drawCenteredTextWithShadow
    public void method_35719(net.minecraft.class_327 a0, net.minecraft.class_5481 a1, int a2, int a3, int a4) { }  // drawCenteredTextWithShadow
    public void method_49601(int a0, int a1, int a2, int a3, int a4) { }  // drawBorder
    public int method_51421() { return 0; }  // getScaledWindowWidth
    public int method_51433(net.minecraft.class_327 a0, String a1, int a2, int a3, int a4, boolean a5) { return 0; }  // drawText
    public void method_51438(net.minecraft.class_327 a0, net.minecraft.class_2561 a1, int a2, int a3) { }  // drawTooltip
    public int method_51439(net.minecraft.class_327 a0, net.minecraft.class_2561 a1, int a2, int a3, int a4, boolean a5) { return 0; }  // drawText
    public int method_51443() { return 0; }  // getScaledWindowHeight
    public void method_51447(net.minecraft.class_327 a0, java.util.List a1, int a2, int a3) { }  // drawOrderedTooltip
    public net.minecraft.class_4587 method_51448() { return null; }  // getMatrices
}
