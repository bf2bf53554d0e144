// Stand-in for Minecraft's net.minecraft.world.InteractionResult (Yarn util.ActionResult).
package net.minecraft;

public enum class_1269 {
    field_5811, field_5814;
}
