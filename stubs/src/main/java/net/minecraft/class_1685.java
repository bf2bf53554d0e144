// Stand-in for Minecraft's net.minecraft.world.entity.projectile.ThrownTrident (Yarn entity.projectile.TridentEntity).
package net.minecraft;

public class class_1685 extends net.minecraft.class_1665 {
    private class_1799 trident = new class_1799(class_1802.field_8547);

    public class_1685(class_1299<? extends class_1685> type, class_1937 world) {
        super(type, world);
        method_7438(8.0);
    }

    @Override
    protected class_1799 method_7445() { return trident.method_7972(); }  // asItemStack

    @Override
    protected void method_7454(class_3966 a0) {  // onEntityHit
        class_1297 target = a0.method_17782();
        class_1297 owner = method_24921();
        target.method_5643(method_48923().method_48814(this, owner == null ? this : owner), (float) method_7448());
        class_243 v = method_18798();
        method_18799(new class_243(v.field_1352 * -0.01, v.field_1351 * -0.1, v.field_1350 * -0.01));
    }
}
