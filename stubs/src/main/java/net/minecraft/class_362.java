// Stand-in for Minecraft's net.minecraft.client.gui.components.events.AbstractContainerEventHandler (Yarn client.gui.AbstractParentElement).
package net.minecraft;

public class class_362 {
}
