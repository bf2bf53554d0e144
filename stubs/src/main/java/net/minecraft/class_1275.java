// Stand-in for Minecraft's net.minecraft.world.Nameable (Yarn util.Nameable): something with a name players see.
package net.minecraft;

public interface class_1275 {
    class_2561 method_5477();  // getName

    default class_2561 method_5476() { return method_5477(); }  // getDisplayName
}
