// Stand-in for Minecraft's net.minecraft.world.SimpleContainer (Yarn inventory.SimpleInventory).
package net.minecraft;

public class class_1277 {
}
