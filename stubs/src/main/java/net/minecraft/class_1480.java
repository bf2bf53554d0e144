// Stand-in for Minecraft's net.minecraft.world.entity.animal.WaterAnimal (Yarn entity.mob.WaterCreatureEntity).
package net.minecraft;

public class class_1480 extends net.minecraft.class_1314 {
    public class_1480(class_1299<? extends class_1480> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public boolean method_6094() { return true; }  // canBreatheInWater
}
