// Stand-in for Minecraft's net.minecraft.client.resources.sounds.AbstractSoundInstance (Yarn client.sound.AbstractSoundInstance).
package net.minecraft;

public class class_1102 {
    public float field_5441;  // pitch
    public float field_5442;  // volume
    public boolean field_5446;  // repeat
    public int field_5451;  // repeatDelay
    public boolean field_18936;  // relative
}
