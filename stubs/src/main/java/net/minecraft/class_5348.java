// Stand-in for Minecraft's FormattedText (Yarn text.StringVisitable): text that can be laid out.
package net.minecraft;

public interface class_5348 {
}
