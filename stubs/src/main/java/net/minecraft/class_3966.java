// Stand-in for Minecraft's net.minecraft.world.phys.EntityHitResult (Yarn util.hit.EntityHitResult).
package net.minecraft;

public class class_3966 extends net.minecraft.class_239 {
    public net.minecraft.class_1297 method_17782() { return null; }  // getEntity
}
