// Stand-in for Minecraft's LevelWriter (Yarn world.ModifiableWorld): changes blocks and adds entities.
package net.minecraft;

public interface class_1945 {
    boolean method_8652(class_2338 pos, class_2680 state, int flags);  // setBlockState

    boolean method_8649(class_1297 a0);  // spawnEntity
}
