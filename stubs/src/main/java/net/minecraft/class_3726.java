// Stand-in for Minecraft's net.minecraft.world.phys.shapes.CollisionContext (Yarn block.ShapeContext): who asks for a shape.
package net.minecraft;

public interface class_3726 {
    boolean method_16192(net.minecraft.class_265 a0, net.minecraft.class_2338 a1, boolean a2);  // isAbove

}
