// Stand-in for Minecraft's com.mojang.math.Axis (Yarn util.math.RotationAxis).
package net.minecraft;

public interface class_7833 {
    public static final net.minecraft.class_7833 field_40714 = null;  // POSITIVE_X
    public static final net.minecraft.class_7833 field_40716 = null;  // POSITIVE_Y
    public static final net.minecraft.class_7833 field_40718 = null;  // POSITIVE_Z
}
