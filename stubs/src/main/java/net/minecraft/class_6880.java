// Stand-in for Minecraft's net.minecraft.core.Holder (Yarn registry.entry.RegistryEntry): a value, with its registry key when it has one.
package net.minecraft;

import java.util.Optional;

public interface class_6880<T> {
    T comp_349();  // value

    Optional<class_5321<T>> method_40230();  // getKey

    boolean method_40220(class_6862<T> tag);  // isIn

    default boolean method_40225(class_5321<T> key) {  // matchesKey
        return method_40230().map(k -> k.equals(key)).orElse(false);
    }

    class class_6883<T> implements class_6880<T> {
        private final class_2378<T> registry;
        private final class_5321<T> key;
        private final T value;

        public class_6883(class_2378<T> registry, class_5321<T> key, T value) {
            this.registry = registry;
            this.key = key;
            this.value = value;
        }

        /**
         * Gives back the value even when it is null, where Minecraft's reference throws
         * IllegalStateException for an unbound value.
         */
        @Override public T comp_349() { return value; }

        @Override public Optional<class_5321<T>> method_40230() { return Optional.of(key); }

        @Override public boolean method_40220(class_6862<T> tag) {
            return registry != null && tag != null && registry.isIn(tag, value);
        }

        @Override public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}
