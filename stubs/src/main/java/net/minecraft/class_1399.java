// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal (Yarn entity.ai.goal.RevengeGoal).
package net.minecraft;

public class class_1399 extends class_1405 {
    private int lastAttackedTime;

    public class_1399(class_1314 mob) {
        super(mob, true);
    }

    @Override
    public boolean method_6264() {  // canStart
        // This stub skips Minecraft's checks for excluded attacker types and for whether the
        // attacker can be tracked.
        class_1309 attacker = field_6660.method_6065();
        int time = field_6660.method_6117();
        return attacker != null && time != lastAttackedTime && field_6660.method_18395(attacker);
    }

    @Override
    public void method_6269() {  // start
        field_6664 = field_6660.method_6065();
        lastAttackedTime = field_6660.method_6117();
        field_6660.method_5980(field_6664);
    }
}
