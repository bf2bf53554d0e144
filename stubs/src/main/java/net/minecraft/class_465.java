// Stand-in for Minecraft's net.minecraft.client.gui.screens.inventory.AbstractContainerScreen (Yarn client.gui.screen.ingame.HandledScreen).
package net.minecraft;

public class class_465 {
    public int field_2776;  // x
    public int field_2800;  // y
}
