// Stand-in for Minecraft's net.minecraft.world.item.TieredItem (Yarn item.ToolItem).
package net.minecraft;

public class class_1831 extends net.minecraft.class_1792 {
}
