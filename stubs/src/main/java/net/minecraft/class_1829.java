// Stand-in for Minecraft's net.minecraft.world.item.SwordItem (Yarn item.SwordItem).
package net.minecraft;

public class class_1829 extends net.minecraft.class_1831 {
}
