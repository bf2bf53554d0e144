// Stand-in for Minecraft's net.minecraft.world.entity.animal.Wolf (Yarn entity.passive.WolfEntity).
package net.minecraft;

/** A wolf: 8 health (20 once tamed), bites for 2 (4 once tamed); hunts skeletons and bites back. */
public class class_1493 extends net.minecraft.class_1321 implements class_5354 {
    public class_1493(class_1299<? extends class_1493> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5959() {  // initGoals
        field_6201.method_6277(4, new class_1366(this, 1.0, true));
        field_6185.method_6277(3, new class_1399(this));
        field_6185.method_6277(7, new class_1400<>(this, class_1547.class, false));
    }

    /** Taming makes the wolf sturdier and its bite harder. */
    @Override
    public void method_6170(class_1657 a0) {  // setOwner
        super.method_6170(a0);
        if (a0 == null) return;
        class_1324 health = method_5996(class_5134.field_23716);
        if (health != null) health.method_6192(20.0);
        class_1324 attack = method_5996(class_5134.field_23721);
        if (attack != null) attack.method_6192(4.0);
        method_6033(method_6063());
    }
}
