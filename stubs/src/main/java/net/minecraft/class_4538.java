// Stand-in for Minecraft's LevelReader (Yarn world.WorldView): a readable world with its dimension and registries.
package net.minecraft;

public interface class_4538 extends class_1920 {
    class_2874 method_8597();  // getDimension

    class_5455 method_30349();  // getRegistryManager
}
