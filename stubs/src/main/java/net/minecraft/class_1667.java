// Stand-in for Minecraft's net.minecraft.world.entity.projectile.Arrow (Yarn entity.projectile.ArrowEntity).
package net.minecraft;

public class class_1667 extends net.minecraft.class_1665 {
    public void method_7459(net.minecraft.class_1799 a0) { }  // initFromStack
}
