// Stand-in for Minecraft's net.minecraft.server.level.ServerLevel (Yarn server.world.ServerWorld).
package net.minecraft;

public class class_3218 extends net.minecraft.class_1937 {
    public net.minecraft.class_3218 method_14178;  // getChunkSource
    public int method_14199(net.minecraft.class_2394 a0, double a1, double a2, double a3, int a4, double a5, double a6, double a7, double a8) { return 0; }  // spawnParticles
}
