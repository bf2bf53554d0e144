// Stand-in for Minecraft's net.minecraft.world.item.Tiers (Yarn item.ToolMaterials).
package net.minecraft;

public enum class_1834 {
    field_8922(0f);  // WOOD

    final float attackDamage;

    class_1834(float attackDamage) {
        this.attackDamage = attackDamage;
    }
}
