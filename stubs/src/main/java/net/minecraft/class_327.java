// Stand-in for Minecraft's net.minecraft.client.gui.Font (Yarn client.font.TextRenderer): measures, wraps and rasterises text.
package net.minecraft;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_327 {
    public final int field_2000 = 9;  // fontHeight

    public static final int CELL_HEIGHT = 10;

    public static final int CELL_TOP = -1;

    private final Map<Character, boolean[][]> glyphs = new HashMap<>();
    private final Map<Character, Integer> advances = new HashMap<>();
    private Font awtFont;
    private boolean awtFailed;

    public class_327() { }

    /**
     * Widths come from glyphs drawn with a 9-point AWT sans-serif font, or a 5-wide box once AWT
     * fails, so they differ from the advances of Minecraft's bitmap font.
     */
    public int method_1727(String text) {  // getWidth
        int width = 0;
        for (int i = 0; i < text.length(); i++) width += advance(text.charAt(i));
        return width;
    }

    public int method_27525(class_5348 text) {  // getWidth
        return method_1727(plain(text));
    }

    public int method_30880(class_5481 text) {  // getWidth
        return method_1727(text.hostText());
    }

    /**
     * The whole text is flattened to one colour and broken at spaces; Minecraft keeps each span's
     * own style when it wraps.
     */
    public List<class_5481> method_1728(class_5348 text, int maxWidth) {  // wrapLines
        int color = colorOf(text);
        List<class_5481> lines = new ArrayList<>();
        for (String paragraph : plain(text).split("\n", -1)) {
            for (String line : wrap(paragraph, Math.max(maxWidth, 1))) lines.add(class_5481.hostOf(line, color));
        }
        return lines;
    }

    private List<String> wrap(String paragraph, int maxWidth) {
        List<String> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        int lineWidth = 0;
        for (String word : paragraph.split(" ", -1)) {
            int wordWidth = method_1727(word);
            int spaceWidth = line.length() > 0 ? advance(' ') : 0;
            if (line.length() > 0 && lineWidth + spaceWidth + wordWidth > maxWidth) {
                lines.add(line.toString());
                line.setLength(0);
                lineWidth = 0;
                spaceWidth = 0;
            }
            if (spaceWidth > 0) {
                line.append(' ');
                lineWidth += spaceWidth;
            }
            for (int i = 0; i < word.length(); i++) {
                char c = word.charAt(i);
                if (lineWidth + advance(c) > maxWidth && line.length() > 0 && line.charAt(line.length() - 1) != ' ') {
                    lines.add(line.toString());
                    line.setLength(0);
                    lineWidth = 0;
                }
                line.append(c);
                lineWidth += advance(c);
            }
        }
        lines.add(line.toString());
        return lines;
    }

    public static String plain(class_5348 text) {
        if (text == null) return "";
        if (text instanceof class_2561 t) return t.method_10851();
        return String.valueOf(text);
    }

    public static int colorOf(class_5348 text) {
        if (!(text instanceof class_5250 t)) return -1;
        int color = -1;
        for (class_124 f : t.formatting()) {
            int c = formattingColor(f);
            if (c != -1) color = c;
        }
        return color;
    }

    /**
     * Only five colours are known, and any other formatting gives -1; Minecraft's formatting enum
     * gives a colour to each of its sixteen colour codes.
     */
    public static int formattingColor(class_124 f) {
        return switch (f.name()) {
            case "field_1061" -> 0xFF5555;  // RED
            case "field_1063" -> 0x555555;  // DARK_GRAY
            case "field_1077" -> 0x00AA00;  // DARK_GREEN
            case "field_1079" -> 0xAA0000;  // DARK_RED
            case "field_1080" -> 0xAAAAAA;  // GRAY
            default -> -1;
        };
    }

    public int advance(char c) {
        Integer known = advances.get(c);
        if (known != null) return known;
        glyph(c);
        return advances.get(c);
    }

    public synchronized boolean[][] glyph(char c) {
        boolean[][] known = glyphs.get(c);
        if (known != null) return known;
        boolean[][] mask = c == ' ' ? new boolean[CELL_HEIGHT][3] : rasterise(c);
        glyphs.put(c, mask);
        advances.put(c, mask[0].length + 1);
        return mask;
    }

    private boolean[][] rasterise(char c) {
        if (!awtFailed) {
            try {
                return awtGlyph(c);
            } catch (Throwable t) {
                awtFailed = true;
            }
        }
        boolean[][] box = new boolean[CELL_HEIGHT][5];
        for (int y = 1; y < 8; y++) {
            for (int x = 0; x < 5; x++) box[y][x] = y == 1 || y == 7 || x == 0 || x == 4;
        }
        return box;
    }

    private boolean[][] awtGlyph(char c) {
        if (awtFont == null) awtFont = new Font(Font.SANS_SERIF, Font.PLAIN, 9);
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
        g.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
        g.setFont(awtFont);
        FontMetrics metrics = g.getFontMetrics();
        g.setColor(java.awt.Color.WHITE);
        g.drawString(String.valueOf(c), 1, 8);
        g.dispose();
        int minX = 16, maxX = -1;
        for (int y = 0; y < CELL_HEIGHT; y++) {
            for (int x = 0; x < 16; x++) {
                if ((image.getRGB(x, y) >>> 24) != 0) {
                    minX = Math.min(minX, x);
                    maxX = Math.max(maxX, x);
                }
            }
        }
        if (maxX < 0) return new boolean[CELL_HEIGHT][Math.max(1, Math.min(8, metrics.charWidth(c) - 1))];
        boolean[][] mask = new boolean[CELL_HEIGHT][maxX - minX + 1];
        for (int y = 0; y < CELL_HEIGHT; y++) {
            for (int x = minX; x <= maxX; x++) {
                if ((image.getRGB(x, y) >>> 24) != 0) mask[y][x - minX] = true;
            }
        }
        return mask;
    }
}
