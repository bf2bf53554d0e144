// Stand-in for Minecraft's net.minecraft.world.entity.MobType (Yarn entity.EntityGroup).
package net.minecraft;

public class class_1310 {
    public static final net.minecraft.class_1310 field_6289 = null;  // UNDEAD
}
