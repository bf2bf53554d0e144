// Stand-in for Minecraft's ResourceKey (Yarn registry.RegistryKey): the id of a registry and the id of a value in it.
package net.minecraft;

public final class class_5321<T> {
    private final class_2960 registry;
    private final class_2960 value;

    private class_5321(class_2960 registry, class_2960 value) {
        this.registry = registry;
        this.value = value;
    }

    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 id) {  // of
        return new class_5321<>(registry.value, id);
    }

    public static <T> class_5321<class_2378<T>> ofRegistry(String id) {
        return new class_5321<>(new class_2960("root"), new class_2960(id));
    }

    public class_2960 method_29177() { return value; }  // getValue

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5321<?> k && k.registry.equals(registry) && k.value.equals(value);
    }

    @Override
    public int hashCode() { return 31 * registry.hashCode() + value.hashCode(); }

    @Override
    public String toString() { return "ResourceKey[" + registry + " / " + value + "]"; }
}
