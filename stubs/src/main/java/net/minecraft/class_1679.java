// Stand-in for Minecraft's net.minecraft.world.entity.projectile.SpectralArrow (Yarn entity.projectile.SpectralArrowEntity).
package net.minecraft;

public class class_1679 extends net.minecraft.class_1665 {
    private static final int GLOW_TICKS = 200;

    public class_1679(class_1299<? extends class_1679> type, class_1937 world) {
        super(type, world);
    }

    public class_1679(class_1937 world, class_1309 owner) {
        super(class_1299.field_6135, owner, world);
    }

    @Override
    protected class_1799 method_7445() { return new class_1799(class_1802.field_8236); }  // asItemStack

    @Override
    protected void method_7450(class_1309 a0) {  // onHit
        // Fixed at 200 ticks here; Minecraft uses the arrow's saved duration.
        a0.method_6092(new class_1293(class_1294.field_5912, GLOW_TICKS, 0));
    }
}
