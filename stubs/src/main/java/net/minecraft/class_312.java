// Stand-in for Minecraft's net.minecraft.client.MouseHandler (Yarn client.Mouse).
package net.minecraft;

public class class_312 {
    public void method_1598(long a0, double a1, double a2) { }  // onMouseScroll
}
