// Stand-in for Minecraft's AttributeInstance (Yarn ?).
package net.minecraft;

public class class_1324 {
    public double method_6194() { return 0.0; }  // getValue
    public net.minecraft.class_1322 method_6199(java.util.UUID a0) { return null; }  // getModifier
    public void method_6200(java.util.UUID a0) { }  // removeModifier
    public void method_26835(net.minecraft.class_1322 a0) { }  // addTemporaryModifier
    public void method_26837(net.minecraft.class_1322 a0) { }  // addPersistentModifier
}
