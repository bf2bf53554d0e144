// Stand-in for Minecraft's net.minecraft.sounds.SoundSource (Yarn sound.SoundCategory).
package net.minecraft;

public enum class_3419 {
    /**
     * Only four constants, ordered unlike the game's, so values() and ordinal() differ from it.
     */
    field_15250,  // MASTER (the sounds of the user interface)
    field_15248,  // PLAYERS
    field_15251,  // HOSTILE
    field_15254;  // NEUTRAL
}
