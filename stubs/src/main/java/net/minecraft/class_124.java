// Stand-in for Minecraft's net.minecraft.ChatFormatting (Yarn util.Formatting).
package net.minecraft;

/**
 * Holds only some of Minecraft's constants, so ordinals differ from the real enum.
 */
public enum class_124 {
    field_1056,  // ITALIC
    field_1061,  // RED
    field_1063,  // DARK_GRAY
    field_1077,  // DARK_GREEN
    field_1079,  // DARK_RED
    field_1080;  // GRAY
}
