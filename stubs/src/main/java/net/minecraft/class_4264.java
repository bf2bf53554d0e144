// Stand-in for Minecraft's net.minecraft.client.gui.components.AbstractButton (Yarn client.gui.widget.PressableWidget).
package net.minecraft;

public class class_4264 extends net.minecraft.class_339 {
}
