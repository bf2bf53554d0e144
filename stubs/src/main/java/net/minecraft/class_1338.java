// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.AvoidEntityGoal (Yarn entity.ai.goal.FleeEntityGoal).
package net.minecraft;

import java.util.EnumSet;
import java.util.List;
import java.util.function.Predicate;

public class class_1338<T extends class_1309> extends class_1352 {
    private static final double FLEE_DISTANCE = 10.0;

    protected final class_1314 field_6391;  // mob
    protected final Class<T> field_6392;  // classToFleeFrom
    private final float distance;
    private final double slowSpeed;
    private final double fastSpeed;
    private final Predicate<class_1309> inclusion;
    protected T field_6390;  // targetEntity
    private class_243 fleeTo;

    public class_1338(class_1314 mob, Class<T> fleeFromType, float distance, double slowSpeed, double fastSpeed) {
        this(mob, fleeFromType, distance, slowSpeed, fastSpeed, entity -> true);
    }

    public class_1338(class_1314 mob, Class<T> fleeFromType, float distance, double slowSpeed, double fastSpeed,
                      Predicate<class_1309> inclusionSelector) {
        this.field_6391 = mob;
        this.field_6392 = fleeFromType;
        this.distance = distance;
        this.slowSpeed = slowSpeed;
        this.fastSpeed = fastSpeed;
        this.inclusion = inclusionSelector == null ? entity -> true : inclusionSelector;
        method_6265(EnumSet.of(class_4134.field_18405));
    }

    /**
     * This stub aims straight away from the threat at a point ten blocks off, with no path search
     * or reachability check, unlike Minecraft, which picks a reachable spot and fails to start
     * when none exists.
     */
    @Override
    public boolean method_6264() {  // canStart
        field_6390 = nearestThreat();
        if (field_6390 == null) return false;
        class_243 away = field_6391.method_19538().method_1020(field_6390.method_19538());
        away = new class_243(away.field_1352, 0.0, away.field_1350);
        if (away.method_1027() < 1.0e-6) {
            float yaw = field_6391.method_6051().method_43057() * 360f;
            away = class_243.method_1030(0f, yaw);
        }
        fleeTo = field_6391.method_19538().method_1019(away.method_1029().method_1021(FLEE_DISTANCE));
        return true;
    }

    @Override
    public boolean method_6266() {  // shouldContinue
        return !field_6391.method_5942().method_6357() && field_6390 != null && field_6390.method_5805();
    }

    @Override
    public void method_6269() {  // start
        field_6391.method_5942().method_6337(fleeTo.field_1352, fleeTo.field_1351, fleeTo.field_1350, slowSpeed);
    }

    @Override
    public void method_6270() {  // stop
        field_6391.method_5942().method_6340();
        field_6390 = null;
    }

    @Override
    public void method_6268() {  // tick
        if (field_6390 == null) return;
        field_6391.method_5942().method_6344(field_6391.method_5858(field_6390) < 49.0 ? fastSpeed : slowSpeed);
    }

    @SuppressWarnings("unchecked")
    private T nearestThreat() {
        class_238 box = field_6391.method_5829().method_1009(distance, 3.0, distance);
        List<T> found = (List<T>) field_6391.method_37908().method_8390(field_6392, box,
                (Predicate<T>) e -> e != field_6391 && e.method_5805() && inclusion.test(e)
                        && field_6391.method_5858(e) <= (double) distance * distance);
        T nearest = null;
        double best = Double.MAX_VALUE;
        for (T e : found) {
            double d = field_6391.method_5858(e);
            if (d < best) {
                best = d;
                nearest = e;
            }
        }
        return nearest;
    }
}
