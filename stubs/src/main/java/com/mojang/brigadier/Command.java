// Stand-in for Brigadier's Command: the code a command node runs once its input has been parsed.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

@FunctionalInterface
public interface Command<S> {
    int SINGLE_SUCCESS = 1;

    /** Runs the command; the result (e.g. how many targets it affected) is what the dispatcher returns. */
    int run(CommandContext<S> context) throws CommandSyntaxException;
}
