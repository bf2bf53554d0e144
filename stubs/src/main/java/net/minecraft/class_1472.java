// Stand-in for Minecraft's net.minecraft.world.entity.animal.Sheep (Yarn entity.passive.SheepEntity).
package net.minecraft;

public class class_1472 extends net.minecraft.class_1429 {
    private boolean sheared;

    public class_1472(class_1299<? extends class_1472> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5959() {  // initGoals
        field_6201.method_6277(5, new class_1345(this));
    }

    /**
     * This stub only clears sheared, whereas Minecraft also speeds up a lamb's growth here.
     */
    @Override
    public void method_5983() {  // onEatingGrass
        sheared = false;
    }
}
