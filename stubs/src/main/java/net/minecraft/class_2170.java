// Stand-in for Minecraft's net.minecraft.commands.Commands (Yarn server.command.CommandManager): the server's command dispatcher and its builders.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2170 {
    public enum class_5364 {
        field_25419,  // ALL
        field_25420,  // DEDICATED
        field_25421   // INTEGRATED
    }

    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    /**
     * The dispatcher starts empty here and the constructor takes no environment, unlike
     * Minecraft's, which registers every vanilla command when built.
     */
    public class_2170() { }

    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String a0, ArgumentType<T> a1) { return RequiredArgumentBuilder.argument(a0, a1); }  // argument

    public static LiteralArgumentBuilder<class_2168> method_9247(String a0) { return LiteralArgumentBuilder.literal(a0); }  // literal

    public CommandDispatcher<class_2168> getDispatcher() { return dispatcher; }

    public int execute(class_2168 source, String command) {
        String line = command.startsWith("/") ? command.substring(1) : command;
        try {
            return dispatcher.execute(line, source);
        } catch (CommandSyntaxException e) {
            source.method_9213(class_2561.method_43470(e.getMessage()));
            return 0;
        }
    }
}
