// Stand-in for Minecraft's net.minecraft.client.gui.GuiGraphics (Yarn client.gui.DrawContext): draws for real into an image of the GUI size.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.imageio.ImageIO;

import org.joml.Matrix4f;

public class class_332 {
    public static final int GUI_WIDTH = 427;
    public static final int GUI_HEIGHT = 240;

    private static final Map<BufferedImage, int[]> TEXELS = Collections.synchronizedMap(new WeakHashMap<>());

    private final class_310 client;
    private final BufferedImage image;
    private final int[] pixels;
    private final int width;
    private final int height;
    private final class_4587 matrices = new class_4587();
    /**
     * Not part of Minecraft's class: each blit adds one to the count for the last path segment of
     * its texture, and each text draw appends its string to hostTexts.
     */
    public final Map<String, Integer> hostBlits = new java.util.TreeMap<>();  // textures drawn, by file name
    public final List<String> hostTexts = new java.util.ArrayList<>();  // the text drawn, in order

    public class_332(class_310 client, int width, int height) {
        this.client = client;
        this.width = width;
        this.height = height;
        this.image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        this.pixels = new int[width * height];
    }

    public class_332(class_310 client) {
        this(client, GUI_WIDTH, GUI_HEIGHT);
    }

    /**
     * Returns the width fixed at construction (427 by default), whereas Minecraft derives the
     * scaled width and height from the current window size and GUI scale.
     */
    public int method_51421() { return width; }  // getScaledWindowWidth

    public int method_51443() { return height; }  // getScaledWindowHeight

    public class_4587 method_51448() { return matrices; }  // getMatrices

    /**
     * Drawing writes only into the pixels array, which is copied into the image here, so the image
     * is current only after this call.
     */
    public BufferedImage hostImage() {
        image.setRGB(0, 0, width, height, pixels, 0, width);
        return image;
    }

    public File hostSavePng(String path) throws IOException {
        File file = new File(path);
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) parent.mkdirs();
        ImageIO.write(hostImage(), "png", file);
        return file;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {  // fill
        method_25296(x1, y1, x2, y2, color, color);
    }

    public void method_25296(int x1, int y1, int x2, int y2, int colorStart, int colorEnd) {  // fillGradient
        if (x1 > x2) { int t = x1; x1 = x2; x2 = t; }
        if (y1 > y2) { int t = y1; y1 = y2; y2 = t; }
        if (colorStart == colorEnd) {
            int argb = colorStart;
            quad(x1, y1, x2, y2, (fx, fy) -> argb, true);
        } else {
            quad(x1, y1, x2, y2, (fx, fy) -> lerpArgb(colorStart, colorEnd, fy), true);
        }
    }

    public void method_49601(int x, int y, int width, int height, int color) {  // drawBorder
        method_25294(x, y, x + width, y + 1, color);
        method_25294(x, y + height - 1, x + width, y + height, color);
        method_25294(x, y + 1, x + 1, y + height - 1, color);
        method_25294(x + width - 1, y + 1, x + width, y + height - 1, color);
    }

    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {  // drawTexture
        method_25293(texture, x, y, width, height, u, v, width, height, 256, 256);
    }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height,
            int textureWidth, int textureHeight) {  // drawTexture
        method_25293(texture, x, y, width, height, u, v, width, height, textureWidth, textureHeight);
    }

    public void method_25293(class_2960 texture, int x, int y, int width, int height, float u, float v,
            int regionWidth, int regionHeight, int textureWidth, int textureHeight) {  // drawTexture
        hostBlit(texture, x, y, x + width, y + height,
                u / textureWidth, v / textureHeight, (u + regionWidth) / textureWidth, (v + regionHeight) / textureHeight);
    }

    public void hostBlit(class_2960 texture, float x1, float y1, float x2, float y2, float u1, float v1, float u2, float v2) {
        hostBlits.merge(texture.method_12832().substring(texture.method_12832().lastIndexOf('/') + 1), 1, Integer::sum);
        BufferedImage source = client.method_1531().hostImage(texture);
        // When the texture manager gives no image for the id, nothing is drawn (the blit is still
        // counted), whereas Minecraft draws its missing-texture pattern.
        if (source == null) return;
        int sw = source.getWidth(), sh = source.getHeight();
        int[] texels = TEXELS.computeIfAbsent(source, s -> s.getRGB(0, 0, sw, sh, null, 0, sw));
        boolean blend = RenderSystem.isBlendEnabled();
        quad(x1, y1, x2, y2, (fx, fy) -> {
            int tx = Math.min(sw - 1, Math.max(0, (int) Math.floor((u1 + (u2 - u1) * fx) * sw)));
            int ty = Math.min(sh - 1, Math.max(0, (int) Math.floor((v1 + (v2 - v1) * fy) * sh)));
            return texels[ty * sw + tx];
        }, blend);
    }

    public int method_51433(class_327 font, String text, int x, int y, int color, boolean shadow) {  // drawText
        return drawString(font, text, x, y, color, -1, shadow);
    }

    public int method_51439(class_327 font, class_2561 text, int x, int y, int color, boolean shadow) {  // drawText
        return drawString(font, class_327.plain(text), x, y, color, class_327.colorOf(text), shadow);
    }

    public int method_51440(class_327 font, class_5481 text, int x, int y, int color, boolean shadow) {  // drawText
        return drawString(font, text.hostText(), x, y, color, text.hostColor(), shadow);
    }

    public void method_25300(class_327 font, String text, int centerX, int y, int color) {  // drawCenteredTextWithShadow
        method_51433(font, text, centerX - font.method_1727(text) / 2, y, color, true);
    }

    public void method_27534(class_327 font, class_2561 text, int centerX, int y, int color) {  // drawCenteredTextWithShadow
        method_51439(font, text, centerX - font.method_27525(text) / 2, y, color, true);
    }

    public void method_35719(class_327 font, class_5481 text, int centerX, int y, int color) {  // drawCenteredTextWithShadow
        method_51440(font, text, centerX - font.method_30880(text) / 2, y, color, true);
    }

    private int drawString(class_327 font, String text, int x, int y, int color, int styleColor, boolean shadow) {
        hostTexts.add(text);
        if (styleColor != -1) color = (color & 0xFF000000) | styleColor;
        if ((color & 0xFC000000) == 0) color |= 0xFF000000;
        if (shadow) {
            int shadowColor = (color & 0xFF000000) | ((color & 0xFCFCFC) >> 2);
            glyphs(font, text, x + 1, y + 1, shadowColor);
        }
        int end = glyphs(font, text, x, y, color);
        return shadow ? end + 1 : end;
    }

    private int glyphs(class_327 font, String text, int x, int y, int color) {
        int pen = x;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            boolean[][] mask = font.glyph(c);
            for (int row = 0; row < mask.length; row++) {
                boolean[] line = mask[row];
                for (int col = 0; col < line.length; col++) {
                    if (line[col]) quad(pen + col, y + row + class_327.CELL_TOP, pen + col + 1, y + row + class_327.CELL_TOP + 1, (fx, fy) -> color, true);
                }
            }
            pen += font.advance(c);
        }
        return pen;
    }

    public void method_51438(class_327 font, class_2561 text, int x, int y) {  // drawTooltip
        method_51447(font, font.method_1728(text, Integer.MAX_VALUE), x, y);
    }

    public void method_51447(class_327 font, List<? extends class_5481> lines, int x, int y) {  // drawOrderedTooltip
        if (lines == null || lines.isEmpty()) return;
        int textWidth = 0;
        for (class_5481 line : lines) textWidth = Math.max(textWidth, font.method_30880(line));
        int textHeight = lines.size() == 1 ? 8 : 10 + (lines.size() - 1) * 10 - 2;
        int left = x + 12;
        int top = y - 12;
        if (left + textWidth + 4 > width) left = Math.max(4, x - 16 - textWidth);
        if (top + textHeight + 4 > height) top = height - textHeight - 4;
        if (top < 4) top = 4;
        int background = 0xF0100010;
        method_25294(left - 3, top - 4, left + textWidth + 3, top - 3, background);
        method_25294(left - 3, top + textHeight + 3, left + textWidth + 3, top + textHeight + 4, background);
        method_25294(left - 3, top - 3, left + textWidth + 3, top + textHeight + 3, background);
        method_25294(left - 4, top - 3, left - 3, top + textHeight + 3, background);
        method_25294(left + textWidth + 3, top - 3, left + textWidth + 4, top + textHeight + 3, background);
        method_25296(left - 3, top - 2, left - 2, top + textHeight + 2, 0x505000FF, 0x5028007F);
        method_25296(left + textWidth + 2, top - 2, left + textWidth + 3, top + textHeight + 2, 0x505000FF, 0x5028007F);
        method_25294(left - 3, top - 3, left + textWidth + 3, top - 2, 0x505000FF);
        method_25294(left - 3, top + textHeight + 2, left + textWidth + 3, top + textHeight + 3, 0x5028007F);
        int lineY = top;
        for (int i = 0; i < lines.size(); i++) {
            method_51440(font, lines.get(i), left, lineY, 0xFFFFFFFF, true);
            lineY += i == 0 && lines.size() > 1 ? 12 : 10;
        }
    }

    @FunctionalInterface
    private interface Shader {
        int color(float fx, float fy);
    }

    /**
     * Only the 2D affine part of the pose matrix (m00, m01, m10, m11, m30, m31) is used, so z and
     * perspective terms are ignored, unlike Minecraft, which sends vertices through the full
     * matrix; a near-singular matrix draws nothing, and a pixel is filled only when its centre
     * maps inside the quad.
     */
    private void quad(float x1, float y1, float x2, float y2, Shader shader, boolean blend) {
        if (x2 <= x1 || y2 <= y1) return;
        Matrix4f m = matrices.method_23760().method_23761();
        float a = m.m00(), b = m.m01(), c = m.m10(), d = m.m11(), tx = m.m30(), ty = m.m31();
        float det = a * d - b * c;
        if (Math.abs(det) < 1e-9f) return;
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        float[][] corners = {{x1, y1}, {x2, y1}, {x1, y2}, {x2, y2}};
        for (float[] p : corners) {
            float sx = a * p[0] + c * p[1] + tx, sy = b * p[0] + d * p[1] + ty;
            minX = Math.min(minX, sx); maxX = Math.max(maxX, sx);
            minY = Math.min(minY, sy); maxY = Math.max(maxY, sy);
        }
        int px0 = Math.max(0, (int) Math.floor(minX)), px1 = Math.min(width - 1, (int) Math.ceil(maxX));
        int py0 = Math.max(0, (int) Math.floor(minY)), py1 = Math.min(height - 1, (int) Math.ceil(maxY));
        float[] tint = RenderSystem.getShaderColor();
        boolean tinted = tint[0] != 1f || tint[1] != 1f || tint[2] != 1f || tint[3] != 1f;
        float w = x2 - x1, h = y2 - y1;
        for (int py = py0; py <= py1; py++) {
            for (int px = px0; px <= px1; px++) {
                float sx = px + 0.5f - tx, sy = py + 0.5f - ty;
                float lx = (d * sx - c * sy) / det, ly = (a * sy - b * sx) / det;
                if (lx < x1 || lx >= x2 || ly < y1 || ly >= y2) continue;
                int color = shader.color((lx - x1) / w, (ly - y1) / h);
                if (tinted) color = multiply(color, tint);
                int alpha = color >>> 24;
                if (alpha == 0) continue;
                int index = py * width + px;
                pixels[index] = blend ? over(color, pixels[index]) : color;
            }
        }
    }

    private static int multiply(int argb, float[] tint) {
        int a = clamp(Math.round((argb >>> 24) * tint[3]));
        int r = clamp(Math.round(((argb >> 16) & 0xFF) * tint[0]));
        int g = clamp(Math.round(((argb >> 8) & 0xFF) * tint[1]));
        int b = clamp(Math.round((argb & 0xFF) * tint[2]));
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    private static int over(int src, int dst) {
        int sa = src >>> 24;
        if (sa == 255) return src;
        int da = dst >>> 24;
        float as = sa / 255f, ad = da / 255f * (1f - as);
        float ao = as + ad;
        if (ao <= 0f) return 0;
        int r = clamp(Math.round((((src >> 16) & 0xFF) * as + ((dst >> 16) & 0xFF) * ad) / ao));
        int g = clamp(Math.round((((src >> 8) & 0xFF) * as + ((dst >> 8) & 0xFF) * ad) / ao));
        int b = clamp(Math.round(((src & 0xFF) * as + (dst & 0xFF) * ad) / ao));
        return (clamp(Math.round(ao * 255f)) << 24) | (r << 16) | (g << 8) | b;
    }

    private static int lerpArgb(int from, int to, float t) {
        int out = 0;
        for (int shift = 0; shift <= 24; shift += 8) {
            int f = (from >>> shift) & 0xFF, e = (to >>> shift) & 0xFF;
            out |= clamp(Math.round(f + (e - f) * t)) << shift;
        }
        return out;
    }

    private static int clamp(int v) { return v < 0 ? 0 : Math.min(255, v); }
}
