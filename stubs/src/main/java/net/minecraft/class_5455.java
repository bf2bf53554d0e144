// Stand-in for Minecraft's RegistryAccess (Yarn ?).
package net.minecraft;

public class class_5455 {
    public net.minecraft.class_2378 method_30530(net.minecraft.class_5321 a0) { return null; }  // get
}
