// Stand-in for Minecraft's net.minecraft.world.level.BlockGetter (Yarn world.BlockView): reads blocks and fluids.
package net.minecraft;

public interface class_1922 {
    net.minecraft.class_3610 method_8316(net.minecraft.class_2338 a0);  // getFluidState

    net.minecraft.class_2680 method_8320(net.minecraft.class_2338 a0);  // getBlockState
}
