// Stand-in for Minecraft's net.minecraft.client.gui.screens.Screen (Yarn client.gui.screen.Screen).
package net.minecraft;

public class class_437 extends net.minecraft.class_362 {
    public net.minecraft.class_2561 field_22785;  // title
    public net.minecraft.class_310 field_22787;  // client
    public int field_22789;  // width
    public int field_22790;  // height
    public net.minecraft.class_327 field_22793;  // textRenderer
    public void method_25393() { }  // tick
    public void method_25419() { }  // close
    public void method_25420(net.minecraft.class_332 a0) { }  // renderBackground
    public boolean method_25421() { return false; }  // shouldPause
    public void method_25426() { }  // init
    public void method_25432() { }  // removed
    public net.minecraft.class_364 method_37063(net.minecraft.class_364 a0) { return null; }  // addDrawableChild
    public void method_41843() { }  // clearAndInit
    public void method_25394(net.minecraft.class_332 a0, int a1, int a2, float a3) { }  // render
    public boolean method_25401(double a0, double a1, double a2) { return false; }  // mouseScrolled
    public boolean method_25402(double a0, double a1, int a2) { return false; }  // mouseClicked
    public boolean method_25403(double a0, double a1, int a2, double a3, double a4) { return false; }  // mouseDragged
    public boolean method_25406(double a0, double a1, int a2) { return false; }  // mouseReleased
}
