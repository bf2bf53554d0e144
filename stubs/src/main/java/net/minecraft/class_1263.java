// Stand-in for Minecraft's Container (Yarn ?).
package net.minecraft;

public class class_1263 {
}
