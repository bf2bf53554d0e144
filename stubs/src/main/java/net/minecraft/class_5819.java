// Stand-in for Minecraft's net.minecraft.util.RandomSource (Yarn util.math.random.Random).
package net.minecraft;

public interface class_5819 {
    public static net.minecraft.class_5819 method_43047() { return null; }  // create
    default int method_43048(int a0) { return 0; }  // nextInt
    public static net.minecraft.class_5819 method_43049(long a0) { return null; }  // create
    default float method_43057() { return 0f; }  // nextFloat
    default double method_43058() { return 0.0; }  // nextDouble
}
