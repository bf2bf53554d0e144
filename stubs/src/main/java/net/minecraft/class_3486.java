// Stand-in for Minecraft's net.minecraft.tags.FluidTags (Yarn registry.tag.FluidTags).
package net.minecraft;

public class class_3486 {
    public static final net.minecraft.class_3486 field_15517 = null;  // WATER
}
