// Stand-in for Minecraft's net.minecraft.world.entity.npc.AbstractVillager (Yarn entity.passive.MerchantEntity).
package net.minecraft;

/**
 * Concrete here; Minecraft's class is abstract.
 */
public class class_3988 extends net.minecraft.class_1296 {
    public class_3988(class_1299<? extends class_3988> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5959() {  // initGoals
        field_6201.method_6277(1, new class_1338<>(this, class_1642.class, 8.0f, 0.6, 0.6));
    }
}
