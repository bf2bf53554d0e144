// Stand-in for Minecraft's net.minecraft.client.renderer.texture.AbstractTexture (Yarn client.texture.AbstractTexture).
package net.minecraft;

public class class_1044 {
}
