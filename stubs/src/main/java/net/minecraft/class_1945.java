// Stand-in for Minecraft's LevelWriter (Yarn world.ModifiableWorld): changes blocks and adds entities.
package net.minecraft;

public interface class_1945 {
    /** Sets the block at pos (flags as Minecraft's: 3 = update and notify; the flat world ignores them). */
    boolean method_8652(class_2338 pos, class_2680 state, int flags);  // setBlockState

    boolean method_8649(class_1297 a0);  // spawnEntity
}
