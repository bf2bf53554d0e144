// Stand-in for Minecraft's net.minecraft.tags.TagKey (Yarn registry.tag.TagKey).
package net.minecraft;

public class class_6862 {
    public static net.minecraft.class_6862 method_40092(net.minecraft.class_5321 a0, net.minecraft.class_2960 a1) { return null; }  // of
}
