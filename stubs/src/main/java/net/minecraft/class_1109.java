// Stand-in for Minecraft's net.minecraft.client.resources.sounds.SimpleSoundInstance (Yarn client.sound.PositionedSoundInstance).
package net.minecraft;

public class class_1109 extends net.minecraft.class_1102 {
    public static net.minecraft.class_1109 method_4757(net.minecraft.class_3414 a0, float a1, float a2) { return null; }  // master
}
