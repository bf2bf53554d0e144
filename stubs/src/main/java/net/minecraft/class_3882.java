// Stand-in for Minecraft's HeadedModel (Yarn ?).
package net.minecraft;

public class class_3882 {
}
