// Stand-in for Minecraft's FormattedCharSequence (Yarn text.OrderedText): one laid-out line of text, ready to draw.
package net.minecraft;

public interface class_5481 {
    String hostText();

    default int hostColor() { return -1; }

    static class_5481 hostOf(String text, int color) {
        return new class_5481() {
            @Override public String hostText() { return text; }
            @Override public int hostColor() { return color; }
            @Override public String toString() { return text; }
        };
    }
}
