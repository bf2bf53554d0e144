// Stand-in for Minecraft's net.minecraft.world.entity.Mob (Yarn entity.mob.MobEntity).
package net.minecraft;

public class class_1308 extends net.minecraft.class_1309 {
    public net.minecraft.class_1355 field_6185;  // targetSelector
    public net.minecraft.class_1355 field_6201;  // goalSelector
    public net.minecraft.class_1408 method_5942() { return null; }  // getNavigation
    public void method_5980(net.minecraft.class_1309 a0) { }  // setTarget
    public boolean method_5987() { return false; }  // isAiDisabled
}
