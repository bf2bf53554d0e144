// Stand-in for Minecraft's PathNavigation (Yarn ?).
package net.minecraft;

public class class_1408 {
    public void method_6340() { }  // stop
}
