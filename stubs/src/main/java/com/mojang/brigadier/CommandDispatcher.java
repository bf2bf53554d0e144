// Stand-in for Brigadier's CommandDispatcher: holds the command tree, parses a typed command line and runs it.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root;

    public CommandDispatcher() {
        this(new RootCommandNode<>());
    }

    public CommandDispatcher(RootCommandNode<S> root) {
        this.root = root;
    }

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        @SuppressWarnings("unchecked") LiteralCommandNode<S> registered = (LiteralCommandNode<S>) root.getChild(node.getName());
        return registered;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = parse(input, source);
        return context.getCommand().run(context);
    }

    /**
     * Brigadier's parse returns ParseResults and never throws, leaving errors to execute, whereas
     * this stub throws CommandSyntaxException at once. It returns the context of the first path
     * that uses up the whole line, trying literal children before argument children, and when none
     * does it reports the failure that got furthest.
     */
    public CommandContext<S> parse(String input, S source) throws CommandSyntaxException {
        return parseChildren(root, new StringReader(input), source, new LinkedHashMap<>());
    }

    private CommandContext<S> parseChildren(CommandNode<S> node, StringReader reader, S source,
                                            Map<String, Object> arguments) throws CommandSyntaxException {
        int start = reader.getCursor();
        List<CommandNode<S>> ordered = new ArrayList<>();
        for (CommandNode<S> child : node.getChildren()) if (child instanceof LiteralCommandNode) ordered.add(child);
        for (CommandNode<S> child : node.getChildren()) if (!(child instanceof LiteralCommandNode)) ordered.add(child);

        boolean anyUsable = false;
        CommandSyntaxException furthest = null;
        for (CommandNode<S> child : ordered) {
            if (!child.canUse(source)) continue;
            anyUsable = true;
            reader.setCursor(start);
            Map<String, Object> childArguments = new LinkedHashMap<>(arguments);
            try {
                if (!child.parse(reader, childArguments)) continue;
                if (reader.canRead() && reader.peek() != ' ') {
                    throw CommandSyntaxException.at(reader, "Expected whitespace to end one argument, but found trailing data");
                }
                if (!reader.canRead()) {
                    if (child.getCommand() != null) {
                        return new CommandContext<>(source, reader.getString(), childArguments, child.getCommand());
                    }
                    throw CommandSyntaxException.at(reader, "Unknown or incomplete command");
                }
                reader.skip();
                return parseChildren(child, reader, source, childArguments);
            } catch (CommandSyntaxException e) {
                if (furthest == null || e.getCursor() > furthest.getCursor()) furthest = e;
            }
        }
        reader.setCursor(start);
        if (furthest != null) throw furthest;
        throw CommandSyntaxException.at(reader,
                anyUsable || node == root ? "Unknown or incomplete command" : "Incorrect argument for command");
    }
}
