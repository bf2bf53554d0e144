// Stand-in for Minecraft's net.minecraft.world.entity.npc.Villager (Yarn entity.passive.VillagerEntity).
package net.minecraft;

public class class_1646 extends net.minecraft.class_3988 {
    public class_1646(class_1299<? extends class_1646> type, class_1937 world) {
        super(type, world);
    }
}
