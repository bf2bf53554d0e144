// Stand-in for Minecraft's net.minecraft.world.phys.BlockHitResult (Yarn util.hit.BlockHitResult).
package net.minecraft;

/** A hit on a block: the point, the block's position, whether the hit point is inside the block, or a miss. */
public class class_3965 extends class_239 {
    private final class_2338 blockPos;
    private final boolean missed;
    private final boolean insideBlock;

    public class_3965(class_243 pos, class_2338 blockPos, boolean insideBlock) {
        this(false, pos, blockPos, insideBlock);
    }

    private class_3965(boolean missed, class_243 pos, class_2338 blockPos, boolean insideBlock) {
        super(pos);
        this.blockPos = blockPos;
        this.missed = missed;
        this.insideBlock = insideBlock;
    }

    /** A miss at [pos]. */
    public static class_3965 method_17778(class_243 pos, class_2338 blockPos) {  // createMissed
        return new class_3965(true, pos, blockPos, false);
    }

    public class_2338 method_17777() { return blockPos; }  // getBlockPos

    public boolean method_17781() { return insideBlock; }  // isInsideBlock

    @Override
    public class_240 method_17783() { return missed ? class_240.field_1333 : class_240.field_1332; }  // getType
}
