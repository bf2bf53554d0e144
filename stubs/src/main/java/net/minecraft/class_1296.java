// Stand-in for Minecraft's net.minecraft.world.entity.AgeableMob (Yarn entity.passive.PassiveEntity).
package net.minecraft;

public class class_1296 extends net.minecraft.class_1314 {
}
