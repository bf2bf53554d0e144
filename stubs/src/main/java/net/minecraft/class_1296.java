// Stand-in for Minecraft's net.minecraft.world.entity.AgeableMob (Yarn entity.passive.PassiveEntity).
package net.minecraft;

/** A mob that is born young and grows up. */
public class class_1296 extends net.minecraft.class_1314 {
    private int breedingAge;

    public class_1296(class_1299<? extends class_1296> type, class_1937 world) {
        super(type, world);
    }

    public boolean method_6109() { return breedingAge < 0; }  // isBaby

    public void method_7217(boolean a0) { breedingAge = a0 ? -24000 : 0; }  // setBaby

    /** Movement of a tick; the young grow up a tick older on the server. */
    @Override
    public void method_6007() {  // tickMovement
        super.method_6007();
        if (breedingAge < 0 && method_37908() != null && !method_37908().field_9236) breedingAge++;
    }

    @Override
    public void method_5652(class_2487 a0) {  // writeCustomDataToNbt
        super.method_5652(a0);
        a0.method_10569("Age", breedingAge);
    }

    @Override
    public void method_5749(class_2487 a0) {  // readCustomDataFromNbt
        super.method_5749(a0);
        breedingAge = a0.method_10550("Age");
    }
}
