// Stand-in for Minecraft's net.minecraft.world.level.block.LiquidBlock (Yarn block.FluidBlock): a water block, still at level 0.
package net.minecraft;

public class class_2404 extends net.minecraft.class_2248 {
    public static final net.minecraft.class_2758 field_11278 = class_2758.method_11867("level", 0, 15);  // LEVEL
    private final class_3611 still;
    private final class_3611 flowing;

    public class_2404(class_3611 still, class_3611 flowing, class_4970.class_2251 settings) {
        super(settings);
        this.still = still;
        this.flowing = flowing;
        method_9590(new class_2680(this, java.util.Map.of(field_11278, 0)));
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {  // getCollisionShape
        // Always empty here; Minecraft returns a solid top on a source block for entities that can
        // walk on that fluid.
        return class_265.EMPTY;
    }

    @Override
    public class_3610 method_9545(class_2680 state) {  // getFluidState
        return (state.method_11654(field_11278) == 0 ? still : flowing).method_15785();
    }

    @Override
    public class_2464 method_9604(class_2680 state) { return class_2464.field_11455; }  // getRenderType
}
