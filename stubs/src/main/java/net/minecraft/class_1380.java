// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.RangedBowAttackGoal (Yarn entity.ai.goal.BowAttackGoal).
package net.minecraft;

import java.util.EnumSet;

public class class_1380<T extends class_1588 & class_1603> extends class_1352 {
    private final T actor;
    private final double speed;
    private final int interval;
    private final float squaredRange;
    private int cooldown;

    public class_1380(T actor, double speed, int attackInterval, float range) {
        this.actor = actor;
        this.speed = speed;
        this.interval = attackInterval;
        this.squaredRange = range * range;
        method_6265(EnumSet.of(class_4134.field_18405, class_4134.field_18406));
    }

    /**
     * Unlike Minecraft, this stub needs no bow in hand to start, and its tick fires at full pull
     * every interval without drawing the bow or checking line of sight.
     */
    @Override
    public boolean method_6264() {  // canStart
        class_1309 target = actor.method_5968();
        return target != null && target.method_5805() && actor.method_18395(target);
    }

    @Override
    public void method_6269() {  // start
        cooldown = interval;
    }

    @Override
    public void method_6270() {  // stop
        actor.method_5942().method_6340();
    }

    @Override
    public void method_6268() {  // tick
        class_1309 target = actor.method_5968();
        if (target == null) return;
        actor.method_5951(target, 30f, 30f);
        double distance = actor.method_5858(target);
        if (distance > squaredRange) {
            actor.method_5942().method_6335(target, speed);
        } else {
            actor.method_5942().method_6340();
        }
        if (--cooldown <= 0 && distance <= squaredRange) {
            cooldown = interval;
            actor.method_7105(target, 1.0f);
        }
    }
}
