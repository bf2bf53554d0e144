// Stand-in for Minecraft's net.minecraft.world.entity.npc.AbstractVillager (Yarn entity.passive.MerchantEntity).
package net.minecraft;

public class class_3988 extends net.minecraft.class_1296 {
}
