// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSource (Yarn entity.damage.DamageSource).
package net.minecraft;

public class class_1282 {
    public net.minecraft.class_1297 method_5526() { return null; }  // getSource
    public net.minecraft.class_1297 method_5529() { return null; }  // getAttacker
    public boolean method_48789(net.minecraft.class_6862 a0) { return false; }  // isIn
    public boolean method_49708(net.minecraft.class_5321 a0) { return false; }  // isOf
}
