// Stand-in for Minecraft's net.minecraft.world.entity.projectile.ThrownTrident (Yarn entity.projectile.TridentEntity).
package net.minecraft;

public class class_1685 extends net.minecraft.class_1665 {
    public class_1685(class_1299<? extends class_1685> type, class_1937 world) {
        super(type, world);
    }
}
