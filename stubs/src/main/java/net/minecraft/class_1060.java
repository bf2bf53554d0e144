// Stand-in for Minecraft's TextureManager (Yarn ?).
package net.minecraft;

public class class_1060 {
    public void method_4616(net.minecraft.class_2960 a0, net.minecraft.class_1044 a1) { }  // registerTexture
}
