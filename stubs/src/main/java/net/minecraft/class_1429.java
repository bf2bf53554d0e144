// Stand-in for Minecraft's net.minecraft.world.entity.animal.Animal (Yarn entity.passive.AnimalEntity).
package net.minecraft;

public class class_1429 extends net.minecraft.class_1296 {
    public class_1429(class_1299<? extends class_1429> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Minecraft's Animal adds no goals of its own, but this stub adds melee and revenge goals when
     * that attribute is present.
     */
    @Override
    protected void method_5959() {  // initGoals
        if (method_5996(class_5134.field_23721) != null) {
            field_6201.method_6277(2, new class_1366(this, 1.2, false));
            field_6185.method_6277(1, new class_1399(this));
        }
    }
}
