// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.AttributeMap (Yarn entity.attribute.AttributeContainer).
package net.minecraft;

public class class_5131 {
}
