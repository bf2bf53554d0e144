// Stand-in for Minecraft's net.minecraft.world.phys.shapes.CollisionContext (Yarn block.ShapeContext): who asks for a shape.
package net.minecraft;

public interface class_3726 {
    /** Whether the asker stands above the shape's top at pos; defaultValue when nobody asks. */
    boolean method_16192(net.minecraft.class_265 a0, net.minecraft.class_2338 a1, boolean a2);  // isAbove

    static class_3726 method_16194() { return new class_3727(null); }  // absent

    static class_3726 method_16195(class_1297 entity) { return new class_3727(entity); }  // of
}
