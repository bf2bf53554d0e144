// Stand-in for Minecraft's CommandSource (Yarn ?).
package net.minecraft;

public class class_2165 {
}
