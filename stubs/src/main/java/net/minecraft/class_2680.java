// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockState (Yarn block.BlockState).
package net.minecraft;

public class class_2680 extends class_4970.class_4971 {
    public class_2680(class_2248 block, java.util.Map<class_2769<?>, Comparable<?>> values) {
        super(block, values);
    }

    @Override
    protected class_2680 withValues(java.util.Map<class_2769<?>, Comparable<?>> values) { return new class_2680(owner, values); }
}
