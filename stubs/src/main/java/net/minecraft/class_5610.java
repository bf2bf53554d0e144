// Stand-in for Minecraft's ? (Yarn ?).
package net.minecraft;

public class class_5610 {
    public net.minecraft.class_5610 method_32117(String a0, net.minecraft.class_5606 a1, net.minecraft.class_5603 a2) { return null; }  // addChild
}
