// Stand-in for Minecraft's net.minecraft.commands.arguments.EntityArgument (Yarn command.argument.EntityArgumentType).
package net.minecraft;

public class class_2186 {
    public static net.minecraft.class_2186 method_9308() { return null; }  // players
    public static java.util.Collection method_9312(com.mojang.brigadier.context.CommandContext a0, String a1) { return null; }  // getPlayers
}
