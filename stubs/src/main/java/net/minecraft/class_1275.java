// Stand-in for Minecraft's Nameable (Yarn ?).
package net.minecraft;

public class class_1275 {
}
