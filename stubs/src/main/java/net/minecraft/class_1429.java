// Stand-in for Minecraft's net.minecraft.world.entity.animal.Animal (Yarn entity.passive.AnimalEntity).
package net.minecraft;

public class class_1429 extends net.minecraft.class_1296 {
}
