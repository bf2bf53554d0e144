// Stand-in for Minecraft's ? (Yarn ?).
package net.minecraft;

public class class_3448 {
    public net.minecraft.class_3445 method_14956(Object a0) { return null; }  // getOrCreateStat
}
