// Stand-in for Minecraft's net.minecraft.client.resources.sounds.TickableSoundInstance (Yarn client.sound.TickableSoundInstance).
package net.minecraft;

public interface class_1117 extends class_1113 {
    boolean method_4793();  // isDone

    void method_16896();  // tick
}
