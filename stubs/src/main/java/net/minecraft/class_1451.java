// Stand-in for Minecraft's net.minecraft.world.entity.animal.Cat (Yarn entity.passive.CatEntity).
package net.minecraft;

public class class_1451 extends net.minecraft.class_1321 {
}
