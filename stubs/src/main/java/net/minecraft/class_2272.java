// Stand-in for Minecraft's net.minecraft.world.level.block.CakeBlock (Yarn block.CakeBlock): seven slices, eaten one at a time.
package net.minecraft;

public class class_2272 extends net.minecraft.class_2248 {
    public static final class_2758 BITES = class_2758.method_11867("bites", 0, 6);

    public class_2272(class_4970.class_2251 settings) {
        super(settings);
        method_9590(new class_2680(this, java.util.Map.of(BITES, 0)));
    }

    /**
     * No cake-eating statistic or game event is recorded here, unlike Minecraft's tryEat.
     */
    public static net.minecraft.class_1269 method_9719(net.minecraft.class_1936 a0, net.minecraft.class_2338 a1, net.minecraft.class_2680 a2, net.minecraft.class_1657 a3) {  // tryEat
        if (!a3.method_7332(false)) return class_1269.field_5811;
        a3.method_7344().method_7585(2, 0.1f);
        int bites = a2.method_11654(BITES);
        a0.method_8652(a1, bites < 6 ? a2.method_11657(BITES, bites + 1) : class_2246.field_10124.method_9564(), 3);
        return class_1269.field_5812;
    }
}
