// Stand-in for Minecraft's net.minecraft.world.entity.PathfinderMob (Yarn entity.mob.PathAwareEntity).
package net.minecraft;

public class class_1314 extends net.minecraft.class_1308 {
    public class_1314(class_1299<? extends class_1314> type, class_1937 world) {
        super(type, world);
    }
}
