// Stand-in for Minecraft's net.minecraft.world.InteractionHand (Yarn util.Hand).
package net.minecraft;

public enum class_1268 {
    field_5808,  // MAIN_HAND
    field_5810;  // OFF_HAND
}
