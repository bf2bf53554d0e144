// Stand-in for Minecraft's Property (Yarn state.property.Property): a named block-state property and its values.
package net.minecraft;

public abstract class class_2769<T extends Comparable<T>> {
    private final String name;
    private final Class<T> type;

    protected class_2769(String name, Class<T> type) {
        this.name = name;
        this.type = type;
    }

    public abstract boolean allows(T value);

    public Class<T> type() { return type; }

    @Override
    public String toString() { return name; }
}
