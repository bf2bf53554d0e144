// Stand-in for Minecraft's net.minecraft.world.entity.animal.IronGolem (Yarn entity.passive.IronGolemEntity).
package net.minecraft;

public class class_1439 extends net.minecraft.class_1427 implements class_5354 {
    public class_1439(class_1299<? extends class_1439> type, class_1937 world) {
        super(type, world);
    }

    /**
     * This stub registers only three goals, whereas Minecraft's golem also gets wandering,
     * looking, village-defence and player-anger goals.
     */
    @Override
    protected void method_5959() {  // initGoals
        field_6201.method_6277(1, new class_1366(this, 1.0, true));
        field_6185.method_6277(2, new class_1399(this));
        field_6185.method_6277(3, new class_1400<>(this, class_1308.class, 5, false, false,
                e -> e instanceof class_1569 && e.method_5864() != class_1299.field_6046));
    }

    @Override
    public boolean method_6121(class_1297 a0) {  // tryAttack
        boolean hit = super.method_6121(a0);
        if (hit) {
            class_243 v = a0.method_18798();
            a0.method_18799(new class_243(v.field_1352, v.field_1351 + 0.4, v.field_1350));
        }
        return hit;
    }
}
