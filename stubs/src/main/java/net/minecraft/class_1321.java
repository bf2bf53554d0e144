// Stand-in for Minecraft's net.minecraft.world.entity.TamableAnimal (Yarn entity.passive.TameableEntity).
package net.minecraft;

public class class_1321 extends net.minecraft.class_1429 {
    public boolean method_6171(net.minecraft.class_1309 a0) { return false; }  // isOwner
}
