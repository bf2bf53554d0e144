// Stand-in for Minecraft's net.minecraft.world.entity.animal.Sheep (Yarn entity.passive.SheepEntity).
package net.minecraft;

/** A sheep: grazes (EatBlockGoal) and regrows its wool by eating. */
public class class_1472 extends net.minecraft.class_1429 {
    private boolean sheared;

    public class_1472(class_1299<? extends class_1472> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5959() {  // initGoals
        field_6201.method_6277(5, new class_1345(this));
    }

    public boolean method_6629() { return sheared; }  // isSheared

    public void method_6635(boolean a0) { sheared = a0; }  // setSheared

    /** Grazing regrows the wool. */
    @Override
    public void method_5983() {  // onEatingGrass
        sheared = false;
    }
}
