// Stand-in for Minecraft's IntegerProperty (Yarn state.property.IntProperty): a whole number in a range.
package net.minecraft;

public class class_2758 extends class_2769<Integer> {
    private final int min;
    private final int max;

    private class_2758(String name, int min, int max) {
        super(name, Integer.class);
        this.min = min;
        this.max = max;
    }

    /**
     * No range checks, unlike Minecraft.
     */
    public static class_2758 method_11867(String name, int min, int max) { return new class_2758(name, min, max); }  // of

    @Override
    public boolean allows(Integer value) { return value >= min && value <= max; }
}
