// Stand-in for Minecraft's ? (Yarn ?).
package net.minecraft;

public class class_2596 {
}
