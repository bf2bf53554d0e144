// Stand-in for Minecraft's net.minecraft.world.food.FoodData (Yarn entity.player.HungerManager).
package net.minecraft;

public class class_1702 {
    public void method_7579(net.minecraft.class_1792 a0, net.minecraft.class_1799 a1) { }  // eat
    public void method_7580(int a0) { }  // setFoodLevel
    public void method_7581(float a0) { }  // setSaturationLevel
    public void method_7583(float a0) { }  // addExhaustion
    public void method_7585(int a0, float a1) { }  // add
    public int method_7586() { return 0; }  // getFoodLevel
    public boolean method_7587() { return false; }  // isNotFull
    public void method_7588(net.minecraft.class_1657 a0) { }  // update
    public float method_7589() { return 0f; }  // getSaturationLevel
}
