// Stand-in for Minecraft's net.minecraft.world.entity.animal.WaterAnimal (Yarn entity.mob.WaterCreatureEntity).
package net.minecraft;

public class class_1480 extends net.minecraft.class_1314 {
}
