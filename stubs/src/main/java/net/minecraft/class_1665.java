// Stand-in for Minecraft's net.minecraft.world.entity.projectile.AbstractArrow (Yarn entity.projectile.PersistentProjectileEntity).
package net.minecraft;

public class class_1665 extends net.minecraft.class_1676 {
    public net.minecraft.class_1665.class_1666 field_7572;  // pickupType
    public static final net.minecraft.class_1665 field_7592 = null;  // DISALLOWED
    public void method_7438(double a0) { }  // setDamage
    public net.minecraft.class_1799 method_7445() { return null; }  // asItemStack
    public static enum class_1666 {
        ;
    }
}
