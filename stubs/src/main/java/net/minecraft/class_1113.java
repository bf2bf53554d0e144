// Stand-in for Minecraft's net.minecraft.client.resources.sounds.SoundInstance (Yarn client.sound.SoundInstance).
package net.minecraft;

/** One playing of a sound: which sound, where (or relative to the listener), how loud, how high, whether it loops. */
public interface class_1113 {
    /** Host: the sound's id. */
    class_2960 id();

    /** Host: the sound's category. */
    class_3419 category();

    /** Host: whether it loops. */
    boolean repeatable();

    /** Host: whether it is placed relative to the listener (follows the player, or has no place, like UI sounds). */
    boolean relative();

    /** Host: the volume, 0..1. */
    float volume();

    /** Host: the pitch. */
    float pitch();

    /** Host: where it plays. */
    double x();

    double y();

    double z();

    /** A random source for a new sound instance. */
    public static net.minecraft.class_5819 method_43221() { return class_5819.method_43047(); }  // createRandom
}
