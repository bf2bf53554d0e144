// Stand-in for Minecraft's net.minecraft.world.entity.projectile.ThrownTrident (Yarn entity.projectile.TridentEntity).
package net.minecraft;

public class class_1685 extends net.minecraft.class_1665 {
}
