// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.AttributeModifier (Yarn entity.attribute.EntityAttributeModifier).
package net.minecraft;

public class class_1322 {
    public net.minecraft.class_1322.class_1323 method_6182() { return null; }  // getOperation
    public double method_6186() { return 0.0; }  // getValue
    public static enum class_1323 {
        field_6328, field_6331;
    }
}
