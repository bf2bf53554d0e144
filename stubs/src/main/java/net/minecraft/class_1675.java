// Stand-in for Minecraft's net.minecraft.world.entity.projectile.ProjectileUtil (Yarn entity.projectile.ProjectileUtil).
package net.minecraft;

import java.util.List;
import java.util.function.Predicate;

public class class_1675 {
    private class_1675() { }

    public static class_3966 method_18075(class_1297 a0, class_243 a1, class_243 a2, class_238 a3,
                                          Predicate<class_1297> a4, double a5) {  // raycast
        class_1297 found = null;
        class_243 foundAt = null;
        double best = a5;
        for (class_1297 entity : others(a0.method_37908(), a0, a3, a4)) {
            // Pick radius is not added to the box, and the shared-vehicle special case is absent,
            // unlike Minecraft.
            class_238 box = entity.method_5829();
            if (box.method_1006(a1)) {
                found = entity;
                foundAt = a1;
                best = 0.0;
                continue;
            }
            class_243 at = enter(box, a1, a2);
            if (at == null) continue;
            double d = a1.method_1025(at);
            if (d < best) {
                found = entity;
                foundAt = at;
                best = d;
            }
        }
        return found == null ? null : new class_3966(found, foundAt);
    }

    public static class_3966 method_18077(class_1937 a0, class_1297 a1, class_243 a2, class_243 a3, class_238 a4,
                                          Predicate<class_1297> a5) {  // getEntityCollision
        class_1297 found = null;
        class_243 foundAt = null;
        double best = Double.MAX_VALUE;
        for (class_1297 entity : others(a0, a1, a4, a5)) {
            class_238 box = entity.method_5829().method_1014(0.3);
            class_243 at = box.method_1006(a2) ? a2 : enter(box, a2, a3);
            if (at == null) continue;
            double d = a2.method_1025(at);
            if (d < best) {
                found = entity;
                foundAt = at;
                best = d;
            }
        }
        return found == null ? null : new class_3966(found, foundAt);
    }

    @SuppressWarnings("unchecked")
    private static List<class_1297> others(class_1937 world, class_1297 except, class_238 box, Predicate<class_1297> predicate) {
        return (List<class_1297>) world.method_8390(class_1297.class, box,
                (Predicate<class_1297>) e -> e != except && (predicate == null || predicate.test(e)));
    }

    static class_243 enter(class_238 box, class_243 from, class_243 to) {
        double[] start = {from.field_1352, from.field_1351, from.field_1350};
        double[] delta = {to.field_1352 - from.field_1352, to.field_1351 - from.field_1351, to.field_1350 - from.field_1350};
        double[] min = {box.field_1323, box.field_1322, box.field_1321};
        double[] max = {box.field_1320, box.field_1325, box.field_1324};
        double tMin = 0.0;
        double tMax = 1.0;
        for (int axis = 0; axis < 3; axis++) {
            if (Math.abs(delta[axis]) < 1.0e-12) {
                if (start[axis] < min[axis] || start[axis] > max[axis]) return null;
                continue;
            }
            double t1 = (min[axis] - start[axis]) / delta[axis];
            double t2 = (max[axis] - start[axis]) / delta[axis];
            tMin = Math.max(tMin, Math.min(t1, t2));
            tMax = Math.min(tMax, Math.max(t1, t2));
            if (tMin > tMax) return null;
        }
        return new class_243(start[0] + delta[0] * tMin, start[1] + delta[1] * tMin, start[2] + delta[2] * tMin);
    }
}
