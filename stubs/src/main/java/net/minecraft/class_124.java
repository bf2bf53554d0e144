// Stand-in for Minecraft's net.minecraft.ChatFormatting (Yarn util.Formatting).
package net.minecraft;

public enum class_124 {
    field_1056, field_1061, field_1063, field_1077, field_1079, field_1080;
}
