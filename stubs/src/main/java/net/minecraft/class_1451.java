// Stand-in for Minecraft's net.minecraft.world.entity.animal.Cat (Yarn entity.passive.CatEntity).
package net.minecraft;

public class class_1451 extends net.minecraft.class_1321 {
    public class_1451(class_1299<? extends class_1451> type, class_1937 world) {
        super(type, world);
    }

    /**
     * No goals, unlike Minecraft's cat.
     */
    @Override
    protected void method_5959() { }  // initGoals
}
