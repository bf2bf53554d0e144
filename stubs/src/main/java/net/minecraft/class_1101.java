// Stand-in for Minecraft's net.minecraft.client.resources.sounds.AbstractTickableSoundInstance (Yarn client.sound.MovingSoundInstance).
package net.minecraft;

public abstract class class_1101 extends net.minecraft.class_1102 implements class_1117 {
    private boolean done;

    protected class_1101(class_3414 sound, class_3419 category, class_5819 random) {
        super(sound, category, random);
    }

    public boolean method_4793() { return done; }  // isDone

    protected final void method_24876() { done = true; }  // setDone
}
