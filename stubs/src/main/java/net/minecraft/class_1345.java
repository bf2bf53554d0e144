// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.EatBlockGoal (Yarn entity.ai.goal.EatGrassGoal).
package net.minecraft;

import java.util.EnumSet;

public class class_1345 extends class_1352 {
    private static final int EAT_TICKS = 40;

    private final class_1308 field_6424;  // mob
    private final class_1937 field_6421;  // world
    private int field_6422;  // timer

    public class_1345(class_1308 mob) {
        this.field_6424 = mob;
        this.field_6421 = mob.method_37908();
        method_6265(EnumSet.of(class_4134.field_18405, class_4134.field_18406, class_4134.field_18407));
    }

    @Override
    public boolean method_6264() {  // canStart
        boolean young = field_6424 instanceof class_1296 ageable && ageable.method_6109();
        if (field_6424.method_6051().method_43048(young ? 50 : 1000) != 0) return false;
        class_2338 pos = field_6424.method_24515();
        return field_6421.method_8320(pos).method_27852(class_2246.field_10479)
                || field_6421.method_8320(pos.method_10074()).method_27852(class_2246.field_10219);
    }

    @Override
    public void method_6269() {  // start
        field_6422 = EAT_TICKS;
        field_6424.method_5942().method_6340();
    }

    @Override
    public void method_6270() {  // stop
        field_6422 = 0;
    }

    @Override
    public boolean method_6266() { return field_6422 > 0; }  // shouldContinue

    @Override
    public void method_6268() {  // tick
        field_6422 = Math.max(0, field_6422 - 1);
        if (field_6422 != 4) return;
        class_2338 pos = field_6424.method_24515();
        // This stub always changes the block, whereas Minecraft checks the mobGriefing game rule
        // first and still calls the eating hook when griefing is off.
        if (field_6421.method_8320(pos).method_27852(class_2246.field_10479)) {
            field_6421.method_8501(pos, class_2246.field_10124.method_9564());
            field_6424.method_5983();
        } else if (field_6421.method_8320(pos.method_10074()).method_27852(class_2246.field_10219)) {
            field_6421.method_8501(pos.method_10074(), class_2246.field_10566.method_9564());
            field_6424.method_5983();
        }
    }
}
