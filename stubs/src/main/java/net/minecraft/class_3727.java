// Stand-in for Minecraft's net.minecraft.world.phys.shapes.EntityCollisionContext (Yarn block.EntityShapeContext).
package net.minecraft;

public class class_3727 {
    public net.minecraft.class_1297 method_32480() { return null; }  // getEntity
}
