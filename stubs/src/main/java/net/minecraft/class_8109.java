// Stand-in for Minecraft's DamageSources (Yarn ?).
package net.minecraft;

public class class_8109 {
    public net.minecraft.class_1282 method_48802(net.minecraft.class_1657 a0) { return null; }  // playerAttack
}
