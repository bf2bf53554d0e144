// Stand-in for Minecraft's net.minecraft.world.entity.animal.horse.AbstractHorse (Yarn entity.passive.AbstractHorseEntity).
package net.minecraft;

public class class_1496 extends net.minecraft.class_1429 {
    protected class_1277 field_6962;  // items

    public class_1496(class_1299<? extends class_1496> type, class_1937 world) {
        super(type, world);
        // Fixed at two; Minecraft adds chest slots.
        this.field_6962 = new class_1277(2);
    }
}
