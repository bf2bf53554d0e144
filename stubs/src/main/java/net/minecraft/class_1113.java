// Stand-in for Minecraft's net.minecraft.client.resources.sounds.SoundInstance (Yarn client.sound.SoundInstance).
package net.minecraft;

public interface class_1113 {
    class_2960 id();

    boolean repeatable();

    boolean relative();

    double x();

    double y();

    double z();

    public static net.minecraft.class_5819 method_43221() { return class_5819.method_43047(); }  // createRandom
}
