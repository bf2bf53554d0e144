// Stand-in for Minecraft's net.minecraft.world.entity.monster.RangedAttackMob (Yarn entity.ranged.RangedAttackMob).
package net.minecraft;

/** A mob that attacks from afar. */
public interface class_1603 {
    /** Shoots at [target]; [pullProgress] 1 is a full draw. */
    void method_7105(class_1309 target, float pullProgress);  // shootAt
}
