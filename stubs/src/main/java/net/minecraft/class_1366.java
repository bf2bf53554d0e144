// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.MeleeAttackGoal (Yarn entity.ai.goal.MeleeAttackGoal).
package net.minecraft;

import java.util.EnumSet;

public class class_1366 extends class_1352 {
    private static final int COOLDOWN = 20;

    protected final class_1314 field_6503;  // mob
    private final double speed;
    private int cooldown;

    /**
     * This stub ignores pauseWhenMobIdle, which Minecraft uses to decide whether the goal keeps
     * running once navigation goes idle.
     */
    public class_1366(class_1314 mob, double speed, boolean pauseWhenMobIdle) {
        this.field_6503 = mob;
        this.speed = speed;
        method_6265(EnumSet.of(class_4134.field_18405, class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {  // canStart
        class_1309 target = field_6503.method_5968();
        return target != null && target.method_5805() && field_6503.method_18395(target);
    }

    @Override
    public void method_6269() {  // start
        field_6503.method_5942().method_6335(field_6503.method_5968(), speed);
        cooldown = 0;
    }

    @Override
    public void method_6270() {  // stop
        field_6503.method_5942().method_6340();
    }

    @Override
    public void method_6268() {  // tick
        class_1309 target = field_6503.method_5968();
        if (target == null) return;
        field_6503.method_5951(target, 30f, 30f);
        if (field_6503.method_5942().method_6357()) field_6503.method_5942().method_6335(target, speed);
        cooldown = Math.max(cooldown - 1, 0);
        if (cooldown == 0 && field_6503.method_5858(target) <= method_6289(target)) {
            cooldown = COOLDOWN;
            field_6503.method_23667(class_1268.field_5808, true);
            field_6503.method_6121(target);
        }
    }

    protected double method_6289(class_1309 target) {  // getSquaredMaxAttackDistance
        double reach = field_6503.method_17681() * 2.0;
        return reach * reach + target.method_17681();
    }
}
