// Stand-in for Minecraft's net.minecraft.world.entity.monster.Monster (Yarn entity.mob.HostileEntity).
package net.minecraft;

public class class_1588 extends net.minecraft.class_1314 implements class_1569 {
    public class_1588(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5959() {  // initGoals
        // Minecraft's Monster adds no goals; this adds melee ones.
        if (method_5996(class_5134.field_23721) == null) return;
        field_6201.method_6277(2, new class_1366(this, 1.0, false));
        field_6185.method_6277(1, new class_1399(this));
        field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }
}
