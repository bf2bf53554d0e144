// Stand-in for Minecraft's net.minecraft.world.entity.EquipmentSlot (Yarn entity.EquipmentSlot).
package net.minecraft;

public enum class_1304 {
    field_6173;
}
