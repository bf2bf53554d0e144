// Stand-in for Brigadier's LiteralCommandNode: a tree node matched by one fixed word.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;

import java.util.Map;
import java.util.function.Predicate;

public class LiteralCommandNode<S> extends CommandNode<S> {
    private final String literal;

    public LiteralCommandNode(String literal, Command<S> command, Predicate<S> requirement) {
        super(command, requirement);
        this.literal = literal;
    }

    @Override
    public String getName() { return literal; }

    @Override
    public boolean parse(StringReader reader, Map<String, Object> arguments) {
        int start = reader.getCursor();
        // Brigadier throws literalIncorrect instead of returning false.
        if (reader.readWord().equals(literal)) return true;
        reader.setCursor(start);
        return false;
    }

    @Override
    public String toString() { return "<literal " + literal + ">"; }
}
