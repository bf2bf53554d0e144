// Stand-in for Minecraft's Options (Yarn ?).
package net.minecraft;

public class class_315 {
    public net.minecraft.class_5498 method_31044() { return null; }  // getPerspective
}
