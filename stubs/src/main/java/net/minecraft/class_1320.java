// Stand-in for Minecraft's Attribute (Yarn entity.attribute.EntityAttribute): a named stat with a default value and bounds.
package net.minecraft;

public class class_1320 {
    private final String id;
    private final double fallback;
    private final double min;
    private final double max;

    public class_1320(String id, double fallback, double min, double max) {
        this.id = id;
        this.fallback = fallback;
        this.min = min;
        this.max = max;
    }

    public String id() { return id; }

    public double method_6192() { return fallback; }  // getDefaultValue

    /**
     * NaN stays NaN; Minecraft returns min.
     */
    public double method_6165(double value) { return Math.max(min, Math.min(max, value)); }  // clamp
}
