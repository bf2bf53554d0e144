// Stand-in for Minecraft's DimensionType (Yarn world.dimension.DimensionType): the overworld's, with a day-night cycle.
package net.minecraft;

public class class_2874 {
    public static final class_2874 OVERWORLD = new class_2874(false);
    private final boolean fixedTime;

    private class_2874(boolean fixedTime) {
        this.fixedTime = fixedTime;
    }

    public boolean method_29960() { return fixedTime; }  // hasFixedTime
}
