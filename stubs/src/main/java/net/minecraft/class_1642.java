// Stand-in for Minecraft's net.minecraft.world.entity.monster.Zombie (Yarn entity.mob.ZombieEntity).
package net.minecraft;

public class class_1642 extends net.minecraft.class_1588 {
    public class_1642(class_1299<? extends class_1642> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5959() {  // initGoals
        // Minecraft's zombie also wanders, looks at players and breaks doors; not here.
        field_6201.method_6277(2, new class_1366(this, 1.0, false));
        field_6185.method_6277(1, new class_1399(this));
        field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
        field_6185.method_6277(3, new class_1400<>(this, class_3988.class, false));
        field_6185.method_6277(3, new class_1400<>(this, class_1439.class, true));
    }
}
