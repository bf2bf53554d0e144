// Stand-in for Minecraft's BlockAndTintGetter (Yarn ?).
package net.minecraft;

public class class_1920 {
}
