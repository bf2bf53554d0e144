// Stand-in for Minecraft's net.minecraft.world.item.ItemStack (Yarn item.ItemStack).
package net.minecraft;

public class class_1799 {
    public static final net.minecraft.class_1799 field_8037 = null;  // EMPTY
    public net.minecraft.class_1792 method_7909() { return null; }  // getItem
    public void method_7916(net.minecraft.class_1320 a0, net.minecraft.class_1322 a1, net.minecraft.class_1304 a2) { }  // addAttributeModifier
    public void method_7934(int a0) { }  // decrement
    public net.minecraft.class_2487 method_7948() { return null; }  // getOrCreateNbt
    public boolean method_7960() { return false; }  // isEmpty
    public net.minecraft.class_2487 method_7969() { return null; }  // getNbt
    public net.minecraft.class_1799 method_7972() { return null; }  // copy
    public boolean method_31574(net.minecraft.class_1792 a0) { return false; }  // isOf
    public net.minecraft.class_1799 method_46651(int a0) { return null; }  // copyWithCount
}
