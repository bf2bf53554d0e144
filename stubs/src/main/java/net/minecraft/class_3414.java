// Stand-in for Minecraft's net.minecraft.sounds.SoundEvent (Yarn sound.SoundEvent).
package net.minecraft;

public class class_3414 {
    public static net.minecraft.class_3414 method_47908(net.minecraft.class_2960 a0) { return null; }  // of
}
