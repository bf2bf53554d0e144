// Stand-in for Minecraft's net.minecraft.world.phys.BlockHitResult (Yarn util.hit.BlockHitResult).
package net.minecraft;

public class class_3965 extends class_239 {
    private final class_2338 blockPos;
    private final boolean missed;
    private final boolean insideBlock;

    /**
     * Minecraft's constructor also takes the Direction of the side hit.
     */
    public class_3965(class_243 pos, class_2338 blockPos, boolean insideBlock) {
        this(false, pos, blockPos, insideBlock);
    }

    private class_3965(boolean missed, class_243 pos, class_2338 blockPos, boolean insideBlock) {
        super(pos);
        this.blockPos = blockPos;
        this.missed = missed;
        this.insideBlock = insideBlock;
    }

}
