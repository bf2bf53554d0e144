// Stand-in for Minecraft's net.minecraft.world.level.material.FluidState (Yarn fluid.FluidState): the fluid in a block.
package net.minecraft;

public class class_3610 extends class_2688<class_3611, class_3610> {
    public class_3610(class_3611 fluid) {
        super(fluid, java.util.Map.of());
    }

    /**
     * Any requested values give back this same state, unlike the game, where each property
     * combination is its own state.
     */
    @Override
    protected class_3610 withValues(java.util.Map<class_2769<?>, Comparable<?>> values) { return this; }

    public boolean method_15767(net.minecraft.class_6862<class_3611> a0) { return class_7923.field_41173.isIn(a0, owner); }  // isIn

    public boolean method_15769() { return owner == class_3612.field_15906; }  // isEmpty
}
