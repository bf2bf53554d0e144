// Stand-in for Minecraft's BlockPos (Yarn util.math.BlockPos): the position of a block.
package net.minecraft;

public class class_2338 extends class_2382 {
    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    public class_2338 method_10084() { return method_10069(0, 1, 0); }  // up

    public class_2338 method_10074() { return method_10069(0, -1, 0); }  // down

    public class_2338 method_10069(int dx, int dy, int dz) { return new class_2338(method_10263() + dx, method_10264() + dy, method_10260() + dz); }  // add

    public static class_2338 method_49637(double a0, double a1, double a2) {  // ofFloored
        return new class_2338((int) Math.floor(a0), (int) Math.floor(a1), (int) Math.floor(a2));
    }
}
