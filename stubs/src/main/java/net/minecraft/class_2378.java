// Stand-in for Minecraft's net.minecraft.core.Registry (Yarn registry.Registry).
package net.minecraft;

public interface class_2378<T> {
    public static <V, T extends V> T method_10230(class_2378<V> a0, net.minecraft.class_2960 a1, T a2) { return a0.register(a1, a2); }  // register

    <V extends T> V register(class_2960 id, V value);

    T method_10223(class_2960 id);  // get

    class_2960 method_10221(T value);  // getId

    class_6880.class_6883<T> method_40290(class_5321<T> key);  // entryOf

    boolean isIn(class_6862<T> tag, T value);
}
