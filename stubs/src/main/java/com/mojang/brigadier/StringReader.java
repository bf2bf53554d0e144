// Stand-in for Brigadier's StringReader: a cursor over one command line, read word by word.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    public String getString() { return string; }
    public int getCursor() { return cursor; }
    public void setCursor(int cursor) { this.cursor = cursor; }

    public boolean canRead(int length) { return cursor + length <= string.length(); }
    public boolean canRead() { return canRead(1); }
    public char peek() { return string.charAt(cursor); }
    public char read() { return string.charAt(cursor++); }
    public void skip() { cursor++; }

    public String readWord() {
        int start = cursor;
        while (canRead() && !Character.isWhitespace(peek())) cursor++;
        return string.substring(start, cursor);
    }

    public static boolean isAllowedInUnquotedString(char c) {
        return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z'
                || c == '_' || c == '-' || c == '.' || c == '+';
    }

    public String readUnquotedString() {
        int start = cursor;
        while (canRead() && isAllowedInUnquotedString(peek())) cursor++;
        return string.substring(start, cursor);
    }

    /**
     * Reads the whole word up to whitespace, whereas Brigadier stops at the first character that
     * cannot be part of a number, so "5x" fails here as an invalid integer instead of leaving "x"
     * behind.
     */
    public int readInt() throws CommandSyntaxException {
        int start = cursor;
        String word = readWord();
        if (word.isEmpty()) {
            throw CommandSyntaxException.at(this, "Expected integer");
        }
        try {
            return Integer.parseInt(word);
        } catch (NumberFormatException e) {
            cursor = start;
            throw CommandSyntaxException.at(this, "Invalid integer '" + word + "'");
        }
    }

    public float readFloat() throws CommandSyntaxException {
        int start = cursor;
        String word = readWord();
        if (word.isEmpty()) {
            throw CommandSyntaxException.at(this, "Expected float");
        }
        if (!word.matches("[-+]?(\\d+\\.?\\d*|\\.\\d+)")) {
            cursor = start;
            throw CommandSyntaxException.at(this, "Invalid float '" + word + "'");
        }
        return Float.parseFloat(word);
    }
}
