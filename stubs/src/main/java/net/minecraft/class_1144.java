// Stand-in for Minecraft's SoundManager (Yarn ?).
package net.minecraft;

public class class_1144 {
    public void method_4870(net.minecraft.class_1113 a0) { }  // stop
    public void method_4873(net.minecraft.class_1113 a0) { }  // play
}
