// Stand-in for Minecraft's Inventory (Yarn ?).
package net.minecraft;

public class class_1661 {
    public void method_5431() { }  // markDirty
    public net.minecraft.class_1799 method_5438(int a0) { return null; }  // getStack
    public int method_5439() { return 0; }  // size
    public void method_5447(int a0, net.minecraft.class_1799 a1) { }  // setStack
    public boolean method_7394(net.minecraft.class_1799 a0) { return false; }  // insertStack
}
