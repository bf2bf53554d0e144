// Stand-in for Minecraft's net.minecraft.world.entity.projectile.Projectile (Yarn entity.projectile.ProjectileEntity).
package net.minecraft;

public class class_1676 extends net.minecraft.class_1297 {
    public void method_7454(net.minecraft.class_3966 a0) { }  // onEntityHit
    public void method_24919(net.minecraft.class_1297 a0, float a1, float a2, float a3, float a4, float a5) { }  // setVelocity
}
