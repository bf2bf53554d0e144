// Stand-in for Minecraft's net.minecraft.client.gui.Gui (Yarn client.gui.hud.InGameHud).
package net.minecraft;

public class class_329 extends net.minecraft.class_332 {
    public int field_2042;  // ticks
    public void method_1758(net.minecraft.class_2561 a0, boolean a1) { }  // setOverlayMessage
    public void method_1760(net.minecraft.class_332 a0) { }  // renderStatusBars
    public void method_37299(net.minecraft.class_332 a0, net.minecraft.class_329.class_6411 a1, int a2, int a3, int a4, boolean a5, boolean a6) { }  // drawHeart
    public static class class_6411 {
    }
}
