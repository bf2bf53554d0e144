// Stand-in for Minecraft's net.minecraft.world.entity.Entity (Yarn entity.Entity).
package net.minecraft;

public class class_1297 {
    public double field_5969;  // prevZ
    public float field_5982;  // prevYaw
    public int field_6012;  // age
    public double field_6014;  // prevX
    public float field_6017;  // fallDistance
    public boolean field_6037;  // velocityModified
    public boolean method_5637() { return false; }  // isWet
    public void method_5639(int a0) { }  // setOnFireFor
    public boolean method_5643(net.minecraft.class_1282 a0, float a1) { return false; }  // damage
    public void method_5652(net.minecraft.class_2487 a0) { }  // writeCustomDataToNbt
    public net.minecraft.server.MinecraftServer method_5682() { return null; }  // getServer
    public boolean method_5715() { return false; }  // isSneaking
    public float method_5718() { return 0f; }  // getBrightnessAtEyes
    public net.minecraft.class_243 method_5720() { return null; }  // getRotationVector
    public float method_5739(net.minecraft.class_1297 a0) { return 0f; }  // distanceTo
    public void method_5749(net.minecraft.class_2487 a0) { }  // readCustomDataFromNbt
    public java.util.Set method_5752() { return null; }  // getCommandTags
    public boolean method_5765() { return false; }  // hasVehicle
    public boolean method_5767() { return false; }  // isInvisible
    public void method_5773() { }  // tick
    public boolean method_5780(String a0) { return false; }  // addCommandTag
    public void method_5783(net.minecraft.class_3414 a0, float a1, float a2) { }  // playSound
    public boolean method_5799() { return false; }  // isTouchingWater
    public boolean method_5805() { return false; }  // isAlive
    public void method_5814(double a0, double a1, double a2) { }  // setPosition
    public net.minecraft.class_1297 method_5854() { return null; }  // getVehicle
    public double method_5858(net.minecraft.class_1297 a0) { return 0.0; }  // squaredDistanceTo
    public boolean method_5863() { return false; }  // canHit
    public net.minecraft.class_1299 method_5864() { return null; }  // getType
    public boolean method_7325() { return false; }  // isSpectator
    public float method_17681() { return 0f; }  // getWidth
    public float method_17682() { return 0f; }  // getHeight
    public void method_18380(net.minecraft.class_4050 a0) { }  // setPose
    public net.minecraft.class_243 method_18798() { return null; }  // getVelocity
    public void method_18799(net.minecraft.class_243 a0) { }  // setVelocity
    public net.minecraft.class_243 method_19538() { return null; }  // getPos
    public double method_23317() { return 0.0; }  // getX
    public double method_23318() { return 0.0; }  // getY
    public double method_23320() { return 0.0; }  // getEyeY
    public double method_23321() { return 0.0; }  // getZ
    public double method_23323(double a0) { return 0.0; }  // getBodyY
    public net.minecraft.class_243 method_30950(float a0) { return null; }  // getLerpedPos
    public void method_31472() { }  // discard
    public int method_31477() { return 0; }  // getBlockX
    public int method_31478() { return 0; }  // getBlockY
    public int method_31479() { return 0; }  // getBlockZ
    public boolean method_31481() { return false; }  // isRemoved
    public void method_32876(net.minecraft.class_5712 a0) { }  // emitGameEvent
    public net.minecraft.class_243 method_33571() { return null; }  // getEyePos
    public float method_36454() { return 0f; }  // getYaw
    public float method_36455() { return 0f; }  // getPitch
    public void method_36456(float a0) { }  // setYaw
    public void method_36457(float a0) { }  // setPitch
    public net.minecraft.class_1937 method_37908() { return null; }  // getWorld
    public net.minecraft.class_8109 method_48923() { return null; }  // getDamageSources
    public net.minecraft.class_2561 method_5476() { return null; }  // getDisplayName
    public int method_5628() { return 0; }  // getId
    public java.util.UUID method_5667() { return null; }  // getUuid
    public net.minecraft.class_238 method_5829() { return null; }  // getBoundingBox
    public net.minecraft.class_2338 method_24515() { return null; }  // getBlockPos
    public void method_43496(net.minecraft.class_2561 a0) { }  // sendMessage
}
