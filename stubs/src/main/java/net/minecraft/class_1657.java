// Stand-in for Minecraft's net.minecraft.world.entity.player.Player (Yarn entity.player.PlayerEntity).
package net.minecraft;

public class class_1657 extends net.minecraft.class_1309 {
    public boolean method_7256(net.minecraft.class_1657 a0) { return false; }  // shouldDamagePlayer
    public void method_7259(net.minecraft.class_3445 a0) { }  // incrementStat
    public boolean method_7317() { return false; }  // canFoodHeal
    public void method_7318() { }  // updatePose
    public void method_7322(float a0) { }  // addExhaustion
    public net.minecraft.class_1542 method_7328(net.minecraft.class_1799 a0, boolean a1) { return null; }  // dropItem
    public boolean method_7332(boolean a0) { return false; }  // canConsume
    public com.mojang.authlib.GameProfile method_7334() { return null; }  // getGameProfile
    public boolean method_7337() { return false; }  // isCreative
    public net.minecraft.class_1702 method_7344() { return null; }  // getHungerManager
    public float method_7351(net.minecraft.class_2680 a0) { return 0f; }  // getBlockBreakingSpeed
    public void method_7353(net.minecraft.class_2561 a0, boolean a1) { }  // sendMessage
    public void method_7358(boolean a0, boolean a1) { }  // wakeUp
    public net.minecraft.class_1661 method_31548() { return null; }  // getInventory
    public net.minecraft.class_1656 method_31549() { return null; }  // getAbilities
}
