// Stand-in for Minecraft's net.minecraft.world.entity.monster.Enemy (Yarn entity.mob.Monster).
package net.minecraft;

public interface class_1569 {
}
