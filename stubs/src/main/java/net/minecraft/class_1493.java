// Stand-in for Minecraft's net.minecraft.world.entity.animal.Wolf (Yarn entity.passive.WolfEntity).
package net.minecraft;

public class class_1493 extends net.minecraft.class_1321 implements class_5354 {
    public class_1493(class_1299<? extends class_1493> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5959() {  // initGoals
        // Unlike Minecraft's wolf, no sit, follow-owner or wander goals.
        field_6201.method_6277(4, new class_1366(this, 1.0, true));
        field_6185.method_6277(3, new class_1399(this));
        field_6185.method_6277(7, new class_1400<>(this, class_1547.class, false));
    }
}
