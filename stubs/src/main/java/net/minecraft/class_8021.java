// Stand-in for Minecraft's LayoutElement (Yarn ?).
package net.minecraft;

public class class_8021 {
}
