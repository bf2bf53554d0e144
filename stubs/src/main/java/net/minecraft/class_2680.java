// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockState (Yarn block.BlockState).
package net.minecraft;

public class class_2680 {
}
