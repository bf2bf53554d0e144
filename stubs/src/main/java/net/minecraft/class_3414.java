// Stand-in for Minecraft's net.minecraft.sounds.SoundEvent (Yarn sound.SoundEvent): a sound by its id.
package net.minecraft;

public class class_3414 {
    private final class_2960 id;

    private class_3414(class_2960 id) {
        this.id = id;
    }

    public static net.minecraft.class_3414 method_47908(net.minecraft.class_2960 a0) { return new class_3414(a0); }  // of

    public class_2960 method_14833() { return id; }  // getId

    @Override
    public String toString() { return id.toString(); }
}
