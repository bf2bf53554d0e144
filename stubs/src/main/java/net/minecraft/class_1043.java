// Stand-in for Minecraft's net.minecraft.client.renderer.texture.DynamicTexture (Yarn client.texture.NativeImageBackedTexture): a texture drawn from a NativeImage in memory.
package net.minecraft;

import java.awt.image.BufferedImage;

public class class_1043 extends class_1044 {
    private class_1011 image;
    private BufferedImage uploaded;

    public class_1043(class_1011 image) {
        this.image = image;
    }

    @Override
    public BufferedImage hostPicture() {
        if (uploaded == null && image != null) uploaded = image.hostToBufferedImage();
        return uploaded;
    }

    @Override
    public void close() {
        if (image != null) image.close();
        image = null;
        uploaded = null;
    }
}
