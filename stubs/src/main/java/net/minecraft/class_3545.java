// Stand-in for Minecraft's Tuple (Yarn ?).
package net.minecraft;

public class class_3545 {
    public Object method_15441() { return null; }  // getRight
    public Object method_15442() { return null; }  // getLeft
}
