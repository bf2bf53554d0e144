// Stand-in for Minecraft's net.minecraft.world.entity.animal.Wolf (Yarn entity.passive.WolfEntity).
package net.minecraft;

public class class_1493 extends net.minecraft.class_1321 {
}
