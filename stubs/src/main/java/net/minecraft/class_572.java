// Stand-in for Minecraft's net.minecraft.client.model.HumanoidModel (Yarn client.render.entity.model.BipedEntityModel).
package net.minecraft;

public class class_572 extends net.minecraft.class_583 {
    public net.minecraft.class_630 field_3391;  // body
    public net.minecraft.class_630 field_3394;  // hat
    public net.minecraft.class_630 field_3398;  // head
    public net.minecraft.class_630 field_3401;  // rightArm
    public net.minecraft.class_630 field_27433;  // leftArm
    public net.minecraft.class_630 method_2838() { return null; }  // getHead
}
