// Stand-in for Minecraft's net.minecraft.world.level.block.Block (Yarn block.Block).
package net.minecraft;

public class class_2248 extends net.minecraft.class_4970 {
    /**
     * The default state starts with no properties; Minecraft builds it from the block's state
     * manager.
     */
    private class_2680 defaultState = new class_2680(this, java.util.Map.of());

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
    }

    public static net.minecraft.class_265 method_9541(double a0, double a1, double a2, double a3, double a4, double a5) {  // createCuboidShape
        return new class_265(new class_238(a0 / 16, a1 / 16, a2 / 16, a3 / 16, a4 / 16, a5 / 16));
    }

    public net.minecraft.class_2680 method_9564() { return defaultState; }  // getDefaultState

    protected final void method_9590(class_2680 state) { defaultState = state; }  // setDefaultState

    @Override
    public String toString() { return "Block{" + class_7923.field_41175.method_10221(this) + "}"; }
}
