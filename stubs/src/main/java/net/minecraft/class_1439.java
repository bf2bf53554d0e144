// Stand-in for Minecraft's net.minecraft.world.entity.animal.IronGolem (Yarn entity.passive.IronGolemEntity).
package net.minecraft;

public class class_1439 extends net.minecraft.class_1427 {
}
