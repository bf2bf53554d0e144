// Stand-in for Minecraft's net.minecraft.client.resources.sounds.SoundInstance (Yarn client.sound.SoundInstance).
package net.minecraft;

public interface class_1113 {
    public static net.minecraft.class_5819 method_43221() { return null; }  // createRandom
}
