// Stand-in for Minecraft's net.minecraft.nbt.ListTag (Yarn nbt.NbtList).
package net.minecraft;

public class class_2499 {
}
