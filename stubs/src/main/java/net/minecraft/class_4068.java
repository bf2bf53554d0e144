// Stand-in for Minecraft's Renderable (Yarn ?).
package net.minecraft;

public class class_4068 {
}
