// Stand-in for Minecraft's net.minecraft.world.entity.monster.AbstractSkeleton (Yarn entity.mob.AbstractSkeletonEntity).
package net.minecraft;

public class class_1547 extends net.minecraft.class_1588 implements class_1603 {
    private static final float ARROW_SPEED = 1.6f;
    private static final float SPREAD = 2.0f;

    public class_1547(class_1299<? extends class_1547> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5959() {  // initGoals
        // Chosen by entity type; Minecraft's skeleton switches bow and melee goals by held weapon.
        if (method_5864() == class_1299.field_6076) {
            field_6201.method_6277(4, new class_1366(this, 1.2, false));
        } else {
            field_6201.method_6277(4, new class_1380<>(this, 1.0, 20, 15.0f));
        }
        field_6185.method_6277(1, new class_1399(this));
        field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
        field_6185.method_6277(3, new class_1400<>(this, class_1439.class, true));
    }

    @Override
    public void method_7105(class_1309 a0, float a1) {  // shootAt
        class_1937 world = method_37908();
        class_1667 arrow = new class_1667(world, this);
        double dx = a0.method_23317() - method_23317();
        double dy = a0.method_23323(1.0 / 3.0) - arrow.method_23318();
        double dz = a0.method_23321() - method_23321();
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        // Fixed spread; Minecraft's narrows with difficulty.
        arrow.method_7485(dx, dy + horizontal * 0.2, dz, ARROW_SPEED * Math.max(0.1f, Math.min(1f, a1)), SPREAD);
        method_5951(a0, 30f, 30f);
        method_5783(class_3414.method_47908(new class_2960("entity.skeleton.shoot")), 1.0f, 1.0f);
        world.method_8649(arrow);
    }
}
