// Stand-in for Minecraft's net.minecraft.world.entity.npc.Villager (Yarn entity.passive.VillagerEntity).
package net.minecraft;

public class class_1646 extends net.minecraft.class_3988 {
}
