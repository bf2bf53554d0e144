// Stand-in for Minecraft's StatType (Yarn stat.StatType): a kind of statistic, one stat per value.
package net.minecraft;

public class class_3448<T> {
    private final String name;
    private final java.util.Map<T, class_3445<T>> stats = new java.util.HashMap<>();

    public class_3448(String name) {
        this.name = name;
    }

    public net.minecraft.class_3445<T> method_14956(T a0) { return stats.computeIfAbsent(a0, v -> new class_3445<>(this, v)); }  // getOrCreateStat

    @Override
    public String toString() { return name; }
}
