// Stand-in for Minecraft's net.minecraft.core.registries.BuiltInRegistries (Yarn registry.Registries).
package net.minecraft;

public class class_7923 {
    public static final net.minecraft.class_2378 field_41172 = null;  // SOUND_EVENT
    public static final net.minecraft.class_2378 field_41174 = null;  // STATUS_EFFECT
}
