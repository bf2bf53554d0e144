// Stand-in for Minecraft's net.minecraft.tags.DamageTypeTags (Yarn registry.tag.DamageTypeTags).
package net.minecraft;

public interface class_8103 {
    public static final net.minecraft.class_8103 field_42242 = null;  // BYPASSES_INVULNERABILITY
    public static final net.minecraft.class_8103 field_42246 = null;  // IS_FIRE
}
