// Stand-in for Minecraft's ? (Yarn util.Identifier).
package net.minecraft;

public class class_2960 {
}
