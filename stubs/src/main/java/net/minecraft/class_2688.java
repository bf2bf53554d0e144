// Stand-in for Minecraft's StateHolder (Yarn ?).
package net.minecraft;

public class class_2688 {
    public Comparable method_11654(net.minecraft.class_2769 a0) { return null; }  // get
}
