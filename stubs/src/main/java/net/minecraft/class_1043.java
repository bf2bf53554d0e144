// Stand-in for Minecraft's net.minecraft.client.renderer.texture.DynamicTexture (Yarn client.texture.NativeImageBackedTexture).
package net.minecraft;

public class class_1043 extends net.minecraft.class_1044 {
}
