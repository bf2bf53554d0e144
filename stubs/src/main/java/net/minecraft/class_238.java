// Stand-in for Minecraft's AABB (Yarn util.math.Box): an axis-aligned box.
package net.minecraft;

public class class_238 {
    public final double field_1323, field_1322, field_1321;  // minX, minY, minZ
    public final double field_1320, field_1325, field_1324;  // maxX, maxY, maxZ

    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        field_1323 = Math.min(x1, x2);
        field_1322 = Math.min(y1, y2);
        field_1321 = Math.min(z1, z2);
        field_1320 = Math.max(x1, x2);
        field_1325 = Math.max(y1, y2);
        field_1324 = Math.max(z1, z2);
    }

    public class_238 method_1014(double a0) { return method_1009(a0, a0, a0); }  // expand

    public class_238 method_1009(double x, double y, double z) {  // expand
        return new class_238(field_1323 - x, field_1322 - y, field_1321 - z, field_1320 + x, field_1325 + y, field_1324 + z);
    }

    public class_238 method_18804(class_243 a0) {  // stretch
        double x1 = field_1323, y1 = field_1322, z1 = field_1321, x2 = field_1320, y2 = field_1325, z2 = field_1324;
        if (a0.field_1352 < 0) x1 += a0.field_1352; else x2 += a0.field_1352;
        if (a0.field_1351 < 0) y1 += a0.field_1351; else y2 += a0.field_1351;
        if (a0.field_1350 < 0) z1 += a0.field_1350; else z2 += a0.field_1350;
        return new class_238(x1, y1, z1, x2, y2, z2);
    }

    public boolean method_994(class_238 o) {  // intersects
        return field_1323 < o.field_1320 && field_1320 > o.field_1323 && field_1322 < o.field_1325 && field_1325 > o.field_1322
            && field_1321 < o.field_1324 && field_1324 > o.field_1321;
    }

    public boolean method_1006(class_243 p) {  // contains
        return p.field_1352 >= field_1323 && p.field_1352 < field_1320 && p.field_1351 >= field_1322 && p.field_1351 < field_1325
            && p.field_1350 >= field_1321 && p.field_1350 < field_1324;
    }

}
