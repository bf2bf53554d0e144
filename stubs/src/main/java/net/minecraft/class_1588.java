// Stand-in for Minecraft's net.minecraft.world.entity.monster.Monster (Yarn entity.mob.HostileEntity).
package net.minecraft;

public class class_1588 extends net.minecraft.class_1314 {
}
