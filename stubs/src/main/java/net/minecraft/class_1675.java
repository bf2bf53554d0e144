// Stand-in for Minecraft's net.minecraft.world.entity.projectile.ProjectileUtil (Yarn entity.projectile.ProjectileUtil).
package net.minecraft;

public class class_1675 {
    public static net.minecraft.class_3966 method_18075(net.minecraft.class_1297 a0, net.minecraft.class_243 a1, net.minecraft.class_243 a2, net.minecraft.class_238 a3, java.util.function.Predicate a4, double a5) { return null; }  // raycast
}
