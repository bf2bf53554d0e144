// Stand-in for Minecraft's net.minecraft.world.entity.monster.Zombie (Yarn entity.mob.ZombieEntity).
package net.minecraft;

public class class_1642 extends net.minecraft.class_1588 {
}
