// Stand-in for Minecraft's net.minecraft.client.model.geom.ModelPart (Yarn client.model.ModelPart).
package net.minecraft;

public class class_630 {
    public float field_3654;  // pitch
    public float field_3655;  // pivotZ
    public float field_3674;  // roll
    public float field_3675;  // yaw
    public float field_37938;  // xScale
    public float field_37939;  // yScale
    public float field_37940;  // zScale
    public void method_17138(net.minecraft.class_630 a0) { }  // copyTransform
    public void method_22698(net.minecraft.class_4587 a0, net.minecraft.class_4588 a1, int a2, int a3) { }  // render
    public void method_22699(net.minecraft.class_4587 a0, net.minecraft.class_4588 a1, int a2, int a3, float a4, float a5, float a6, float a7) { }  // render
    public void method_22703(net.minecraft.class_4587 a0) { }  // rotate
    public net.minecraft.class_630 method_32086(String a0) { return null; }  // getChild
    public void method_41923() { }  // resetTransform
}
