// Stand-in for Minecraft's net.minecraft.core.registries.Registries (Yarn registry.RegistryKeys).
package net.minecraft;

public class class_7924 {
    public static final net.minecraft.class_7924 field_41266 = null;  // ENTITY_TYPE
    public static final net.minecraft.class_7924 field_42534 = null;  // DAMAGE_TYPE
}
