// Stand-in for Minecraft's net.minecraft.world.item.UseAnim (Yarn util.UseAction).
package net.minecraft;

public enum class_1839 {
    field_8946, field_8950;
}
