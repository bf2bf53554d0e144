// Stand-in for Minecraft's net.minecraft.world.item.Items (Yarn item.Items).
package net.minecraft;

public class class_1802 {
    public static final net.minecraft.class_1802 field_8087 = null;  // TIPPED_ARROW
    public static final net.minecraft.class_1802 field_8236 = null;  // SPECTRAL_ARROW
    public static final net.minecraft.class_1802 field_8469 = null;  // GLASS_BOTTLE
    public static final net.minecraft.class_1802 field_8606 = null;  // BONE
    public static final net.minecraft.class_1802 field_8713 = null;  // COAL
    public static final net.minecraft.class_1802 field_8815 = null;  // SHULKER_SHELL
}
