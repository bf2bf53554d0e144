// Stand-in for Minecraft's MutableComponent (Yarn ?).
package net.minecraft;

public class class_5250 {
    public net.minecraft.class_5250 method_10852(net.minecraft.class_2561 a0) { return null; }  // append
    public net.minecraft.class_5250 method_27692(net.minecraft.class_124 a0) { return null; }  // formatted
    public net.minecraft.class_5250 method_27693(String a0) { return null; }  // append
    public net.minecraft.class_5250 method_27695(net.minecraft.class_124[] a0) { return null; }  // formatted
}
