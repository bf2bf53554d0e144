// Stand-in for Minecraft's net.minecraft.world.item.UseAnim (Yarn util.UseAction).
package net.minecraft;

public enum class_1839 {
    field_8952,  // NONE
    field_8950,  // EAT
    field_8946;  // DRINK
}
