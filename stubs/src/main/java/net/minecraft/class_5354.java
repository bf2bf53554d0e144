// Stand-in for Minecraft's net.minecraft.world.entity.NeutralMob (Yarn entity.mob.Angerable).
package net.minecraft;

public interface class_5354 {
}
