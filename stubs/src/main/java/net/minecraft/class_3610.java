// Stand-in for Minecraft's net.minecraft.world.level.material.FluidState (Yarn fluid.FluidState).
package net.minecraft;

public class class_3610 {
    public boolean method_15767(net.minecraft.class_6862 a0) { return false; }  // isIn
    public boolean method_15769() { return false; }  // isEmpty
}
