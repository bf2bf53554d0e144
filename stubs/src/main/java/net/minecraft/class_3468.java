// Stand-in for Minecraft's net.minecraft.stats.Stats (Yarn stat.Stats).
package net.minecraft;

public class class_3468 {
    public static final net.minecraft.class_3468 field_15372 = null;  // ITEM_USED
}
