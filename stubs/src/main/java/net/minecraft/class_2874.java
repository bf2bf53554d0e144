// Stand-in for Minecraft's DimensionType (Yarn ?).
package net.minecraft;

public class class_2874 {
    public boolean method_29960() { return false; }  // hasFixedTime
}
