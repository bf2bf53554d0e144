// Stand-in for Minecraft's GuiEventListener (Yarn ?).
package net.minecraft;

public class class_364 {
}
