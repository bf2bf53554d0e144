// Stand-in for Minecraft's com.mojang.blaze3d.platform.NativeImage (Yarn client.texture.NativeImage): an RGBA image in memory.
package net.minecraft;

import java.awt.image.BufferedImage;

public class class_1011 implements AutoCloseable {
    private final int width;
    private final int height;
    private final int[] pixels;

    public class_1011(int width, int height, boolean useStb) {
        if (width <= 0 || height <= 0) throw new IllegalArgumentException("Invalid texture size: " + width + "x" + height);
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
    }

    public void method_4305(int x, int y, int color) {  // setColor
        check(x, y);
        pixels[y * width + x] = color;
    }

    private void check(int x, int y) {
        if (x < 0 || y < 0 || x >= width || y >= height) {
            throw new IllegalArgumentException("(" + x + ", " + y + ") outside of " + width + "x" + height + " image");
        }
    }

    public BufferedImage hostToBufferedImage() {
        BufferedImage out = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        int[] argb = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) argb[i] = argbToAbgr(pixels[i]);
        out.setRGB(0, 0, width, height, argb, 0, width);
        return out;
    }

    public static int argbToAbgr(int color) {
        return (color & 0xFF00FF00) | ((color >> 16) & 0xFF) | ((color & 0xFF) << 16);
    }

    /**
     * Empty in this stub, so the pixels stay usable after closing, whereas Minecraft frees the
     * image's native memory and later pixel access fails.
     */
    @Override
    public void close() { }
}
