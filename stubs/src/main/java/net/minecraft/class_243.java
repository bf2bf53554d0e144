// Stand-in for Minecraft's Vec3 (Yarn util.math.Vec3d): an immutable 3D vector of doubles.
package net.minecraft;

public class class_243 {
    public static final class_243 field_1353 = new class_243(0.0, 0.0, 0.0);  // ZERO
    public final double field_1352;  // x
    public final double field_1351;  // y
    public final double field_1350;  // z

    public class_243(double x, double y, double z) {
        this.field_1352 = x;
        this.field_1351 = y;
        this.field_1350 = z;
    }

    public class_243 method_1019(class_243 a0) { return method_1031(a0.field_1352, a0.field_1351, a0.field_1350); }  // add

    public class_243 method_1020(class_243 a0) { return method_1031(-a0.field_1352, -a0.field_1351, -a0.field_1350); }  // subtract

    public class_243 method_1021(double a0) { return new class_243(field_1352 * a0, field_1351 * a0, field_1350 * a0); }  // multiply

    public double method_1022(class_243 a0) { return Math.sqrt(method_1025(a0)); }  // distanceTo

    public double method_1025(class_243 a0) {  // squaredDistanceTo
        double dx = a0.field_1352 - field_1352, dy = a0.field_1351 - field_1351, dz = a0.field_1350 - field_1350;
        return dx * dx + dy * dy + dz * dz;
    }

    public double method_1026(class_243 a0) { return field_1352 * a0.field_1352 + field_1351 * a0.field_1351 + field_1350 * a0.field_1350; }  // dotProduct

    public double method_1027() { return method_1026(this); }  // lengthSquared

    public class_243 method_1029() {  // normalize
        double length = method_1033();
        return length < 1.0E-4 ? field_1353 : new class_243(field_1352 / length, field_1351 / length, field_1350 / length);
    }

    public static class_243 method_1030(float a0, float a1) {  // fromPolar
        double pitch = Math.toRadians(a0), yaw = Math.toRadians(a1);
        return new class_243(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public class_243 method_1031(double a0, double a1, double a2) { return new class_243(field_1352 + a0, field_1351 + a1, field_1350 + a2); }  // add

    public double method_1033() { return Math.sqrt(method_1027()); }  // length

    public org.joml.Vector3f method_46409() { return new org.joml.Vector3f((float) field_1352, (float) field_1351, (float) field_1350); }  // toVector3f

    @Override
    public boolean equals(Object o) {
        // Compares with ==, so 0.0 equals -0.0 and NaN never equals itself; Minecraft uses
        // Double.compare, which gives the opposite in both cases.
        return o instanceof class_243 v && v.field_1352 == field_1352 && v.field_1351 == field_1351 && v.field_1350 == field_1350;
    }

    @Override
    public int hashCode() { return java.util.Objects.hash(field_1352, field_1351, field_1350); }

    /**
     * Rounds each coordinate to two decimals; Minecraft prints them in full.
     */
    @Override
    public String toString() { return String.format(java.util.Locale.ROOT, "(%.2f, %.2f, %.2f)", field_1352, field_1351, field_1350); }
}
