// Stand-in for Minecraft's net.minecraft.client.resources.sounds.SimpleSoundInstance (Yarn client.sound.PositionedSoundInstance).
package net.minecraft;

public class class_1109 extends net.minecraft.class_1102 {
    private class_1109(class_3414 sound, class_3419 category, float volume, float pitch, class_5819 random, boolean relative,
                       double x, double y, double z) {
        super(sound, category, random);
        this.field_5442 = volume;
        this.field_5441 = pitch;
        this.field_18936 = relative;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static net.minecraft.class_1109 method_4757(net.minecraft.class_3414 a0, float a1, float a2) {  // master
        return new class_1109(a0, class_3419.field_15250, a2, a1, class_1113.method_43221(), true, 0.0, 0.0, 0.0);
    }
}
