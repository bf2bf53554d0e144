// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockBehaviour (Yarn block.AbstractBlock).
package net.minecraft;

public class class_4970 {
    public net.minecraft.class_265 method_9549(net.minecraft.class_2680 a0, net.minecraft.class_1922 a1, net.minecraft.class_2338 a2, net.minecraft.class_3726 a3) { return null; }  // getCollisionShape
    public static class class_4971 {
        public net.minecraft.class_2464 method_26217() { return null; }  // getRenderType
        public net.minecraft.class_3610 method_26227() { return null; }  // getFluidState
    }
}
