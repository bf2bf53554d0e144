// Stand-in for Minecraft's net.minecraft.world.entity.monster.RangedAttackMob (Yarn entity.ranged.RangedAttackMob).
package net.minecraft;

public interface class_1603 {
    void method_7105(class_1309 target, float pullProgress);  // shootAt
}
