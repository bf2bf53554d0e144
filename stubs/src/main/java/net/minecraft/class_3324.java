// Stand-in for Minecraft's PlayerList (Yarn ?).
package net.minecraft;

public class class_3324 {
    public java.util.List method_14571() { return null; }  // getPlayerList
    public net.minecraft.class_3222 method_14602(java.util.UUID a0) { return null; }  // getPlayer
}
