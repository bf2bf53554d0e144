// Stand-in for Minecraft's RandomSource (Yarn util.math.random.Random): a seeded random number source.
package net.minecraft;

public interface class_5819 {
    static class_5819 method_43047() { return method_43049(System.nanoTime()); }  // create

    /**
     * Backed by java.util.Random rather than Minecraft's own random generator classes.
     */
    static class_5819 method_43049(long a0) {  // create
        java.util.Random random = new java.util.Random(a0);
        return new class_5819() {
            @Override public int method_43048(int bound) { return random.nextInt(bound); }
            @Override public float method_43057() { return random.nextFloat(); }
            @Override public double method_43058() { return random.nextDouble(); }
            @Override public boolean method_43056() { return random.nextBoolean(); }
            @Override public double method_43059() { return random.nextGaussian(); }
        };
    }

    int method_43048(int a0);  // nextInt

    float method_43057();  // nextFloat

    double method_43058();  // nextDouble

    boolean method_43056();  // nextBoolean

    double method_43059();  // nextGaussian
}
