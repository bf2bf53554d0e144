// Stand-in for Minecraft's HierarchicalModel (Yarn ?).
package net.minecraft;

public class class_5597 {
    public net.minecraft.class_630 method_32008() { return null; }  // getPart
}
