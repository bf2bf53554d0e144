// Stand-in for Minecraft's net.minecraft.world.item.TooltipFlag (Yarn client.item.TooltipContext).
package net.minecraft;

public interface class_1836 {
}
