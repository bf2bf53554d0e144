// Stand-in for Minecraft's net.minecraft.world.level.block.RenderShape (Yarn block.BlockRenderType).
package net.minecraft;

/**
 * Minecraft has a third constant, ENTITYBLOCK_ANIMATED, between these two.
 */
public enum class_2464 {
    field_11455,  // INVISIBLE
    field_11458;  // MODEL
}
