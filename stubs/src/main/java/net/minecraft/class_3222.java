// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayer (Yarn server.network.ServerPlayerEntity).
package net.minecraft;

public class class_3222 extends net.minecraft.class_1657 {
    public net.minecraft.server.MinecraftServer field_13995;  // server
    public net.minecraft.class_3218 method_51469() { return null; }  // getServerWorld
}
