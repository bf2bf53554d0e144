// Stand-in for Minecraft's net.minecraft.world.item.Item (Yarn item.Item).
package net.minecraft;

public class class_1792 {
    public java.util.UUID field_8001;  // ATTACK_SPEED_MODIFIER_ID
    public java.util.UUID field_8006;  // ATTACK_DAMAGE_MODIFIER_ID
    public net.minecraft.class_1271 method_7836(net.minecraft.class_1937 a0, net.minecraft.class_1657 a1, net.minecraft.class_1268 a2) { return null; }  // use
    public com.google.common.collect.Multimap method_7844(net.minecraft.class_1304 a0) { return null; }  // getAttributeModifiers
    public void method_7851(net.minecraft.class_1799 a0, net.minecraft.class_1937 a1, java.util.List a2, net.minecraft.class_1836 a3) { }  // appendTooltip
    public net.minecraft.class_1839 method_7853(net.minecraft.class_1799 a0) { return null; }  // getUseAction
    public net.minecraft.class_1799 method_7861(net.minecraft.class_1799 a0, net.minecraft.class_1937 a1, net.minecraft.class_1309 a2) { return null; }  // finishUsing
    public boolean method_7873(net.minecraft.class_1799 a0, net.minecraft.class_1309 a1, net.minecraft.class_1309 a2) { return false; }  // postHit
    public int method_7881(net.minecraft.class_1799 a0) { return 0; }  // getMaxUseTime
    public static class class_1793 {
    }
}
