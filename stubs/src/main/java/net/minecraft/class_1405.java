// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.target.TargetGoal (Yarn entity.ai.goal.TrackTargetGoal).
package net.minecraft;

import java.util.EnumSet;

public abstract class class_1405 extends class_1352 {
    protected static final double FOLLOW_RANGE = 16.0;

    protected final class_1308 field_6660;  // mob
    protected final boolean field_6658;  // checkVisibility
    protected class_1309 field_6664;  // target

    public class_1405(class_1308 mob, boolean checkVisibility) {
        this.field_6660 = mob;
        this.field_6658 = checkVisibility;
        method_6265(EnumSet.of(class_4134.field_18408));
    }

    /**
     * This stub fixes the range at 16, whereas Minecraft reads it from the mob's follow-range
     * attribute.
     */
    protected double method_6326() { return FOLLOW_RANGE; }  // getFollowRange

    @Override
    public boolean method_6266() {  // shouldContinue
        class_1309 current = field_6660.method_5968();
        if (current == null) current = field_6664;
        if (current == null || !field_6660.method_18395(current)) return false;
        double range = method_6326();
        if (field_6660.method_5858(current) > range * range) return false;
        field_6660.method_5980(current);
        return field_6660.method_5968() != null;
    }

    @Override
    public void method_6270() {  // stop
        field_6660.method_5980(null);
        field_6664 = null;
    }
}
