// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageType (Yarn entity.damage.DamageType).
package net.minecraft;

public class class_8110 {
}
