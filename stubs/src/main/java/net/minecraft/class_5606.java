// Stand-in for Minecraft's net.minecraft.client.model.geom.builders.CubeListBuilder (Yarn client.model.ModelPartBuilder).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Collects a part's boxes; each box takes the texture offset set last. */
public class class_5606 {
    /** One box as defined: texture offset, corner and size, in pixels. */
    public record Box(int u, int v, float x, float y, float z, float w, float h, float d) { }

    private final List<Box> boxes = new ArrayList<>();
    private int u, v;

    private class_5606() { }

    public static net.minecraft.class_5606 method_32108() { return new class_5606(); }  // create

    /** The texture offset for the boxes that follow. */
    public net.minecraft.class_5606 method_32101(int a0, int a1) {  // uv
        this.u = a0;
        this.v = a1;
        return this;
    }

    /** Adds a box from (x, y, z) of size (w, h, d). */
    public net.minecraft.class_5606 method_32097(float a0, float a1, float a2, float a3, float a4, float a5) {  // cuboid
        boxes.add(new Box(u, v, a0, a1, a2, a3, a4, a5));
        return this;
    }

    /** Host: the boxes defined. */
    public List<Box> boxes() { return List.copyOf(boxes); }
}
