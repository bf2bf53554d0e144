// Stand-in for Minecraft's ItemRenderer (Yarn ?).
package net.minecraft;

public class class_918 {
    public void method_23177(net.minecraft.class_1309 a0, net.minecraft.class_1799 a1, net.minecraft.class_811 a2, boolean a3, net.minecraft.class_4587 a4, net.minecraft.class_4597 a5, net.minecraft.class_1937 a6, int a7, int a8, int a9) { }  // renderItem
}
