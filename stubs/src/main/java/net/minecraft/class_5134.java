// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.Attributes (Yarn entity.attribute.EntityAttributes).
package net.minecraft;

public class class_5134 {
    public static final net.minecraft.class_5134 field_23719 = null;  // MOVEMENT_SPEED
    public static final net.minecraft.class_5134 field_23721 = null;  // ATTACK_DAMAGE
    public static final net.minecraft.class_5134 field_23723 = null;  // ATTACK_SPEED
}
