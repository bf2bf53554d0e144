// Stand-in for Minecraft's net.minecraft.core.Registry (Yarn registry.Registry).
package net.minecraft;

public interface class_2378<T> {
    public static <V, T extends V> T method_10230(class_2378<V> a0, net.minecraft.class_2960 a1, T a2) { return a0.register(a1, a2); }  // register

    /** Stores a value under an id. */
    <V extends T> V register(class_2960 id, V value);

    T method_10223(class_2960 id);  // get

    class_2960 method_10221(T value);  // getId

    /** The entry under this key; throws when the registry has none, as Minecraft does. */
    class_6880.class_6883<T> method_40290(class_5321<T> key);  // entryOf

    /** Host: whether the value is in the tag (the stand-in's vanilla tags plus data/<ns>/tags/ files on the classpath). */
    boolean isIn(class_6862<T> tag, T value);
}
