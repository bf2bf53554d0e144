// Stand-in for Minecraft's net.minecraft.commands.Commands (Yarn server.command.CommandManager).
package net.minecraft;

public class class_2170 {
    public static com.mojang.brigadier.builder.RequiredArgumentBuilder method_9244(String a0, com.mojang.brigadier.arguments.ArgumentType a1) { return null; }  // argument
    public static com.mojang.brigadier.builder.LiteralArgumentBuilder method_9247(String a0) { return null; }  // literal
}
