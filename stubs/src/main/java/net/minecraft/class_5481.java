// Stand-in for Minecraft's FormattedCharSequence (Yarn text.OrderedText): one laid-out line of text, ready to draw.
package net.minecraft;

public interface class_5481 {
    /** The characters of the line, in order. */
    String hostText();

    /** The colour the line's style gives it (0xRRGGBB), or -1 to draw in the caller's colour. */
    default int hostColor() { return -1; }

    /** A line of plain characters with an optional style colour (-1 for none). */
    static class_5481 hostOf(String text, int color) {
        return new class_5481() {
            @Override public String hostText() { return text; }
            @Override public int hostColor() { return color; }
            @Override public String toString() { return text; }
        };
    }
}
