// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal (Yarn entity.ai.goal.ActiveTargetGoal).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class class_1400<T extends class_1309> extends class_1405 {
    protected final Class<T> field_6643;  // targetClass
    protected final int field_6641;  // reciprocalChance
    private final Predicate<class_1309> predicate;

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
        this(mob, targetClass, 10, checkVisibility, false, null);
    }

    /**
     * checkVisibility and checkCanNavigate have no effect in this stub, whereas Minecraft's search
     * drops entities the mob cannot see or, with the second flag, cannot path to.
     */
    public class_1400(class_1308 mob, Class<T> targetClass, int reciprocalChance, boolean checkVisibility,
                      boolean checkCanNavigate, Predicate<class_1309> targetPredicate) {
        super(mob, checkVisibility);
        this.field_6643 = targetClass;
        this.field_6641 = reciprocalChance;
        this.predicate = targetPredicate;
    }

    @Override
    public boolean method_6264() {  // canStart
        if (field_6641 > 1 && field_6660.method_6051().method_43048(field_6641) != 0) return false;
        method_18415();
        return field_6664 != null;
    }

    @SuppressWarnings("unchecked")
    protected void method_18415() {  // findClosestTarget
        double range = method_6326();
        class_238 box = field_6660.method_5829().method_1009(range, 4.0, range);
        List<T> found = new ArrayList<>((List<T>) field_6660.method_37908().method_8390(field_6643, box,
                (Predicate<T>) e -> e != field_6660));
        T nearest = null;
        double best = range * range;
        for (T e : found) {
            double d = field_6660.method_5858(e);
            if (d > best || !field_6660.method_18395(e)) continue;
            if (predicate != null && !predicate.test(e)) continue;
            best = d;
            nearest = e;
        }
        field_6664 = nearest;
    }

    @Override
    public void method_6269() {  // start
        field_6660.method_5980(field_6664);
    }

    @Override
    public boolean method_6266() {  // shouldContinue
        if (field_6664 != null && predicate != null && !predicate.test(field_6664)) return false;
        return super.method_6266();
    }
}
