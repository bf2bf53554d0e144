// Stand-in for Minecraft's net.minecraft.world.entity.npc.WanderingTrader (Yarn entity.passive.WanderingTraderEntity).
package net.minecraft;

public class class_3989 extends net.minecraft.class_3988 {
}
