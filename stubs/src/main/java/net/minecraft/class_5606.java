// Stand-in for Minecraft's net.minecraft.client.model.geom.builders.CubeListBuilder (Yarn client.model.ModelPartBuilder).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5606 {
    public record Box(int u, int v, float x, float y, float z, float w, float h, float d) { }

    private final List<Box> boxes = new ArrayList<>();
    private int u, v;

    private class_5606() { }

    public static net.minecraft.class_5606 method_32108() { return new class_5606(); }  // create

    public net.minecraft.class_5606 method_32101(int a0, int a1) {  // uv
        this.u = a0;
        this.v = a1;
        return this;
    }

    public net.minecraft.class_5606 method_32097(float a0, float a1, float a2, float a3, float a4, float a5) {  // cuboid
        boxes.add(new Box(u, v, a0, a1, a2, a3, a4, a5));
        return this;
    }

    public List<Box> boxes() { return List.copyOf(boxes); }
}
