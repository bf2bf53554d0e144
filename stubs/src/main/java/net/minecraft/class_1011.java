// Stand-in for Minecraft's com.mojang.blaze3d.platform.NativeImage (Yarn client.texture.NativeImage).
package net.minecraft;

public class class_1011 {
    public void method_4305(int a0, int a1, int a2) { }  // setColor
}
