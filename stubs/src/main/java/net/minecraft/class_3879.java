// Stand-in for Minecraft's net.minecraft.client.model.Model (Yarn client.render.model.Model).
package net.minecraft;

public abstract class class_3879 {
    public abstract void method_2828(net.minecraft.class_4587 a0, net.minecraft.class_4588 a1, int a2, int a3, float a4, float a5, float a6, float a7);  // render
}
