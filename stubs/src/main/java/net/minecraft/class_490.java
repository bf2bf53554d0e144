// Stand-in for Minecraft's net.minecraft.client.gui.screens.inventory.InventoryScreen (Yarn client.gui.screen.ingame.InventoryScreen).
package net.minecraft;

public class class_490 extends net.minecraft.class_465 {
    public static void method_2486(net.minecraft.class_332 a0, int a1, int a2, int a3, float a4, float a5, net.minecraft.class_1309 a6) { }  // drawEntity
}
