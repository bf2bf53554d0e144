// Stand-in for Minecraft's net.minecraft.world.entity.LivingEntity (Yarn entity.LivingEntity).
package net.minecraft;

public class class_1309 extends net.minecraft.class_1297 {
    public float field_6212;  // sidewaysSpeed
    public int field_6235;  // hurtTime
    public float field_6241;  // headYaw
    public float field_6250;  // forwardSpeed
    public float field_6259;  // prevHeadYaw
    public float field_6283;  // bodyYaw
    public net.minecraft.class_1324 method_5996(net.minecraft.class_1320 a0) { return null; }  // getAttributeInstance
    public net.minecraft.class_1799 method_5998(net.minecraft.class_1268 a0) { return null; }  // getStackInHand
    public void method_6005(double a0, double a1, double a2) { }  // takeKnockback
    public void method_6015(net.minecraft.class_1309 a0) { }  // setAttacker
    public void method_6023() { }  // tickNewAi
    public void method_6025(float a0) { }  // heal
    public float method_6032() { return 0f; }  // getHealth
    public void method_6033(float a0) { }  // setHealth
    public net.minecraft.class_1310 method_6046() { return null; }  // getGroup
    public net.minecraft.class_1799 method_6047() { return null; }  // getMainHandStack
    public net.minecraft.class_5819 method_6051() { return null; }  // getRandom
    public boolean method_6059(net.minecraft.class_1291 a0) { return false; }  // hasStatusEffect
    public boolean method_6062() { return false; }  // isImmobile
    public float method_6063() { return 0f; }  // getMaxHealth
    public net.minecraft.class_1306 method_6068() { return null; }  // getMainArm
    public boolean method_6092(net.minecraft.class_1293 a0) { return false; }  // addStatusEffect
    public boolean method_6094() { return false; }  // canBreatheInWater
    public boolean method_6095(net.minecraft.class_1282 a0) { return false; }  // tryUseTotem
    public int method_6096() { return 0; }  // getArmor
    public void method_6100(boolean a0) { }  // setJumping
    public float method_6106() { return 0f; }  // getJumpVelocity
    public net.minecraft.class_1293 method_6112(net.minecraft.class_1291 a0) { return null; }  // getStatusEffect
    public boolean method_6113() { return false; }  // isSleeping
    public boolean method_6121(net.minecraft.class_1297 a0) { return false; }  // tryAttack
    public boolean method_6128() { return false; }  // isFallFlying
    public boolean method_18395(net.minecraft.class_1309 a0) { return false; }  // canTarget
    public void method_18400() { }  // wakeUp
    public net.minecraft.class_1799 method_18866(net.minecraft.class_1937 a0, net.minecraft.class_1799 a1) { return null; }  // eatFood
    public int method_23329(float a0, float a1) { return 0; }  // computeFallDamage
    public void method_23667(net.minecraft.class_1268 a0, boolean a1) { }  // swingHand
    public boolean method_26319(net.minecraft.class_3610 a0) { return false; }  // canWalkOnFluid
    public double method_26825(net.minecraft.class_1320 a0) { return 0.0; }  // getAttributeValue
    public double method_26826(net.minecraft.class_1320 a0) { return 0.0; }  // getAttributeBaseValue
    public float method_49484() { return 0f; }  // getOffGroundSpeed
}
