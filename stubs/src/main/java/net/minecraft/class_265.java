// Stand-in for Minecraft's net.minecraft.world.phys.shapes.VoxelShape (Yarn util.shape.VoxelShape): one box inside a block, or nothing.
package net.minecraft;

public class class_265 {
    public static final class_265 EMPTY = new class_265(null);
    public static final class_265 FULL = new class_265(new class_238(0, 0, 0, 1, 1, 1));
    private final class_238 box;

    public class_265(class_238 box) {
        this.box = box;
    }

    public boolean method_1110() { return box == null; }  // isEmpty

    public class_238 method_1107() {  // getBoundingBox
        if (box == null) throw new UnsupportedOperationException("No bounds for empty shape.");
        return box;
    }
}
