// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageType (Yarn entity.damage.DamageType): data from damage_type/*.json.
package net.minecraft;

/** msgId names the death message (death.attack.<msgId>); exhaustion is the hunger a hit costs. */
public record class_8110(String msgId, float exhaustion) {
}
