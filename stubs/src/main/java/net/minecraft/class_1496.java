// Stand-in for Minecraft's net.minecraft.world.entity.animal.horse.AbstractHorse (Yarn entity.passive.AbstractHorseEntity).
package net.minecraft;

public class class_1496 extends net.minecraft.class_1429 {
    public net.minecraft.class_1277 field_6962;  // items
}
