// Stand-in for Minecraft's net.minecraft.client.renderer.texture.AbstractTexture (Yarn client.texture.AbstractTexture).
package net.minecraft;

import java.awt.image.BufferedImage;

public abstract class class_1044 implements AutoCloseable {
    public abstract BufferedImage hostPicture();

    @Override
    public void close() { }
}
