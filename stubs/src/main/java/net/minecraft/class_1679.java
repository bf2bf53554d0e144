// Stand-in for Minecraft's net.minecraft.world.entity.projectile.SpectralArrow (Yarn entity.projectile.SpectralArrowEntity).
package net.minecraft;

public class class_1679 extends net.minecraft.class_1665 {
}
