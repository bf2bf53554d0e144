// Stand-in for Minecraft's net.minecraft.world.entity.NeutralMob (Yarn entity.mob.Angerable).
package net.minecraft;

/** A mob that leaves you alone until you anger it. */
public interface class_5354 {
    void method_5980(class_1309 target);  // setTarget

    boolean method_18395(class_1309 target);  // canTarget
}
