// Stand-in for Minecraft's net.minecraft.client.resources.sounds.AbstractTickableSoundInstance (Yarn client.sound.MovingSoundInstance).
package net.minecraft;

public class class_1101 extends net.minecraft.class_1102 {
    public boolean method_4793() { return false; }  // isDone
    public void method_16896() { }  // tick
    public void method_24876() { }  // setDone
}
