// Stand-in for Minecraft's net.minecraft.world.entity.projectile.Arrow (Yarn entity.projectile.ArrowEntity).
package net.minecraft;

public class class_1667 extends net.minecraft.class_1665 {
    private class_1799 tipped = class_1799.field_8037;

    public class_1667(class_1299<? extends class_1667> type, class_1937 world) {
        super(type, world);
    }

    public class_1667(class_1937 world, class_1309 owner) {
        super(class_1299.field_6122, owner, world);
    }

    public void method_7459(class_1799 a0) {  // initFromStack
        // No potion effects on hit, unlike Minecraft.
        tipped = a0.method_31574(class_1802.field_8087) ? a0.method_7972().method_46651(1) : class_1799.field_8037;
    }

    @Override
    protected class_1799 method_7445() {  // asItemStack
        return tipped.method_7960() ? super.method_7445() : tipped.method_7972();
    }
}
