// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageType (Yarn entity.damage.DamageType): data from damage_type/*.json.
package net.minecraft;

public record class_8110(String msgId, float exhaustion) {
}
