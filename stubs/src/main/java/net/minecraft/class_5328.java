// Stand-in for Minecraft's net.minecraft.world.item.ItemUtils (Yarn item.ItemUsage).
package net.minecraft;

public class class_5328 {
    public static net.minecraft.class_1271 method_29282(net.minecraft.class_1937 a0, net.minecraft.class_1657 a1, net.minecraft.class_1268 a2) { return null; }  // consumeHeldItem
}
