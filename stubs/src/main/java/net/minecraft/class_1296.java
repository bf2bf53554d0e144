// Stand-in for Minecraft's net.minecraft.world.entity.AgeableMob (Yarn entity.passive.PassiveEntity).
package net.minecraft;

public class class_1296 extends net.minecraft.class_1314 {
    private int breedingAge;

    public class_1296(class_1299<? extends class_1296> type, class_1937 world) {
        super(type, world);
    }

    public boolean method_6109() { return breedingAge < 0; }  // isBaby

    @Override
    public void method_6007() {  // tickMovement
        super.method_6007();
        // Minecraft also counts a positive breeding age down to zero.
        if (breedingAge < 0 && method_37908() != null && !method_37908().field_9236) breedingAge++;
    }

}
