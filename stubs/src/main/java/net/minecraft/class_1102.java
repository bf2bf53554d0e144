// Stand-in for Minecraft's net.minecraft.client.resources.sounds.AbstractSoundInstance (Yarn client.sound.AbstractSoundInstance).
package net.minecraft;

public abstract class class_1102 implements class_1113 {
    protected final class_2960 sound;
    protected final class_3419 category;
    protected final class_5819 random;
    protected float field_5442 = 1f;  // volume
    protected float field_5441 = 1f;  // pitch
    protected double x, y, z;
    protected boolean field_5446;  // repeat
    protected int field_5451;  // repeatDelay
    protected boolean field_18936;  // relative

    protected class_1102(class_3414 sound, class_3419 category, class_5819 random) {
        this(sound.method_14833(), category, random);
    }

    protected class_1102(class_2960 sound, class_3419 category, class_5819 random) {
        this.sound = sound;
        this.category = category;
        this.random = random;
    }

    @Override public class_2960 id() { return sound; }

    @Override public boolean repeatable() { return field_5446; }

    @Override public boolean relative() { return field_18936; }

    @Override public double x() { return x; }

    @Override public double y() { return y; }

    @Override public double z() { return z; }

    @Override
    public String toString() { return getClass().getSimpleName() + "[" + sound + "]"; }
}
