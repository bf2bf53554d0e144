// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.Attribute (Yarn entity.attribute.EntityAttribute).
package net.minecraft;

public class class_1320 {
}
