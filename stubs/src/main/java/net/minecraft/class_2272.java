// Stand-in for Minecraft's net.minecraft.world.level.block.CakeBlock (Yarn block.CakeBlock).
package net.minecraft;

public class class_2272 extends net.minecraft.class_2248 {
    public net.minecraft.class_1269 method_9719(net.minecraft.class_1936 a0, net.minecraft.class_2338 a1, net.minecraft.class_2680 a2, net.minecraft.class_1657 a3) { return null; }  // tryEat
}
