// Stand-in for Minecraft's com.mojang.blaze3d.platform.NativeImage (Yarn client.texture.NativeImage): an RGBA image in memory.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

/** Pixels are kept, as Minecraft keeps them, packed ABGR (alpha in the top byte, red in the low byte). */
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

    public int method_4307() { return width; }  // getWidth

    public int method_4323() { return height; }  // getHeight

    /** The ABGR colour at (x, y). */
    public int method_4315(int x, int y) {  // getColor
        check(x, y);
        return pixels[y * width + x];
    }

    /** Sets the ABGR colour at (x, y). */
    public void method_4305(int x, int y, int color) {  // setColor
        check(x, y);
        pixels[y * width + x] = color;
    }

    /** Fills the rectangle (x, y, w, h) with one ABGR colour. */
    public void method_4326(int x, int y, int w, int h, int color) {  // fillRect
        for (int yy = y; yy < y + h; yy++) {
            for (int xx = x; xx < x + w; xx++) method_4305(xx, yy, color);
        }
    }

    private void check(int x, int y) {
        if (x < 0 || y < 0 || x >= width || y >= height) {
            throw new IllegalArgumentException("(" + x + ", " + y + ") outside of " + width + "x" + height + " image");
        }
    }

    /** Reads a PNG (Yarn read(InputStream)). */
    public static class_1011 method_4309(InputStream in) throws IOException {  // read
        BufferedImage png = ImageIO.read(in);
        if (png == null) throw new IOException("Not an image");
        class_1011 image = new class_1011(png.getWidth(), png.getHeight(), false);
        for (int y = 0; y < image.height; y++) {
            for (int x = 0; x < image.width; x++) image.pixels[y * image.width + x] = argbToAbgr(png.getRGB(x, y));
        }
        return image;
    }

    /** The image as an ARGB picture (for drawing it). */
    public BufferedImage hostToBufferedImage() {
        BufferedImage out = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        int[] argb = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) argb[i] = argbToAbgr(pixels[i]);
        out.setRGB(0, 0, width, height, argb, 0, width);
        return out;
    }

    /** Swaps red and blue: ARGB to ABGR and back. */
    public static int argbToAbgr(int color) {
        return (color & 0xFF00FF00) | ((color >> 16) & 0xFF) | ((color & 0xFF) << 16);
    }

    @Override
    public void close() { }
}
