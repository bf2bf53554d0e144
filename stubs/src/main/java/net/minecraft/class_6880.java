// Stand-in for Minecraft's net.minecraft.core.Holder (Yarn registry.entry.RegistryEntry): a value, with its registry key when it has one.
package net.minecraft;

import java.util.Optional;

public interface class_6880<T> {
    T comp_349();  // value

    /** The key of the value in its registry; empty for a direct holder. */
    Optional<class_5321<T>> method_40230();  // getKey

    /** Whether this holder's value is in the tag (a direct holder is in no tag). */
    boolean method_40220(class_6862<T> tag);  // isIn

    default boolean method_40225(class_5321<T> key) {  // matchesKey
        return method_40230().map(k -> k.equals(key)).orElse(false);
    }

    /** A holder of a value that is in no registry (Holder.direct). */
    static <T> class_6880<T> method_40223(T value) {  // of
        return new class_6880<T>() {
            @Override public T comp_349() { return value; }
            @Override public Optional<class_5321<T>> method_40230() { return Optional.empty(); }
            @Override public boolean method_40220(class_6862<T> tag) { return false; }
            @Override public String toString() { return "Direct{" + value + "}"; }
        };
    }

    /** A registered value: its registry, its key and the value (Holder.Reference). */
    class class_6883<T> implements class_6880<T> {
        private final class_2378<T> registry;
        private final class_5321<T> key;
        private final T value;

        public class_6883(class_2378<T> registry, class_5321<T> key, T value) {
            this.registry = registry;
            this.key = key;
            this.value = value;
        }

        @Override public T comp_349() { return value; }

        public class_5321<T> method_40237() { return key; }  // registryKey

        @Override public Optional<class_5321<T>> method_40230() { return Optional.of(key); }

        @Override public boolean method_40220(class_6862<T> tag) {
            return registry != null && tag != null && registry.isIn(tag, value);
        }

        @Override public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}
