// Stand-in for Minecraft's net.minecraft.client.gui.components.AbstractWidget (Yarn client.gui.widget.ClickableWidget).
package net.minecraft;

public class class_339 {
    public int field_22758;  // width
    public int field_22759;  // height
    public boolean field_22763;  // active
    public void method_25355(net.minecraft.class_2561 a0) { }  // setMessage
    public boolean method_25367() { return false; }  // isSelected
    public net.minecraft.class_2561 method_25369() { return null; }  // getMessage
    public void method_47400(net.minecraft.class_7919 a0) { }  // setTooltip
    public void method_48579(net.minecraft.class_332 a0, int a1, int a2, float a3) { }  // renderButton
    public void method_25394(net.minecraft.class_332 a0, int a1, int a2, float a3) { }  // render
    public int method_46426() { return 0; }  // getX
    public int method_46427() { return 0; }  // getY
}
