// Stand-in for Minecraft's net.minecraft.client.renderer.ItemInHandRenderer (Yarn client.render.item.HeldItemRenderer).
package net.minecraft;

public class class_759 {
    public void method_3219(net.minecraft.class_4587 a0, net.minecraft.class_4597 a1, int a2, float a3, float a4, net.minecraft.class_1306 a5) { }  // renderArmHoldingItem
    public void method_3228(net.minecraft.class_742 a0, float a1, float a2, net.minecraft.class_1268 a3, float a4, net.minecraft.class_1799 a5, float a6, net.minecraft.class_4587 a7, net.minecraft.class_4597 a8, int a9) { }  // renderFirstPersonItem
    public void method_22976(float a0, net.minecraft.class_4587 a1, net.minecraft.class_4597.class_4598 a2, net.minecraft.class_746 a3, int a4) { }  // renderItem
}
