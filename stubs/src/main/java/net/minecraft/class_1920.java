// Stand-in for Minecraft's BlockAndTintGetter (Yarn world.BlockRenderView): blocks with their light.
package net.minecraft;

public interface class_1920 extends class_1922 {
    boolean method_8311(class_2338 a0);  // isSkyVisible
}
