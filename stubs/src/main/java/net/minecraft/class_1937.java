// Stand-in for Minecraft's net.minecraft.world.level.Level (Yarn world.World).
package net.minecraft;

public class class_1937 {
    public net.minecraft.class_5819 field_9229;  // random
    public boolean field_9236;  // isClient
    public net.minecraft.class_1297 method_8469(int a0) { return null; }  // getEntityById
    public void method_8486(double a0, double a1, double a2, net.minecraft.class_3414 a3, net.minecraft.class_3419 a4, float a5, float a6, boolean a7) { }  // playSound
    public long method_8510() { return 0; }  // getTime
    public boolean method_8530() { return false; }  // isDay
    public long method_8532() { return 0; }  // getTimeOfDay
    public net.minecraft.class_5321 method_27983() { return null; }  // getRegistryKey
    public void method_43128(net.minecraft.class_1657 a0, double a1, double a2, double a3, net.minecraft.class_3414 a4, net.minecraft.class_3419 a5, float a6, float a7) { }  // playSound
    public boolean method_8311(net.minecraft.class_2338 a0) { return false; }  // isSkyVisible
    public java.util.List method_8390(Class a0, net.minecraft.class_238 a1, java.util.function.Predicate a2) { return null; }  // getEntitiesByClass
    public java.util.List method_18456() { return null; }  // getPlayers
    public net.minecraft.class_2874 method_8597() { return null; }  // getDimension
    public net.minecraft.class_5455 method_30349() { return null; }  // getRegistryManager
    public boolean method_8649(net.minecraft.class_1297 a0) { return false; }  // spawnEntity
}
