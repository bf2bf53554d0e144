// Stand-in for Minecraft's net.minecraft.world.item.Item (Yarn item.Item).
package net.minecraft;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

public class class_1792 implements class_1935 {
    private final class_1793 settings;

    public class_1792(class_1793 settings) {
        this.settings = settings;
    }

    @Override
    public class_1792 method_8389() { return this; }  // asItem

    public int method_7882() { return settings.maxCount; }  // getMaxCount

    public boolean method_19263() { return settings.food != null; }  // isFood

    public class_4174 method_19264() { return settings.food; }  // getFoodComponent

    protected static final java.util.UUID field_8001 = java.util.UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");  // ATTACK_SPEED_MODIFIER_ID
    protected static final java.util.UUID field_8006 = java.util.UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");  // ATTACK_DAMAGE_MODIFIER_ID

    public class_1271<class_1799> method_7836(net.minecraft.class_1937 a0, net.minecraft.class_1657 a1, net.minecraft.class_1268 a2) {  // use
        class_1799 stack = a1.method_5998(a2);
        if (method_19263() && !a1.method_7332(settings.food.alwaysEdible())) return class_1271.method_22431(stack);
        if (method_7853(stack) == class_1839.field_8952 || method_7881(stack) <= 0) return class_1271.method_22430(stack);
        a1.method_6019(a2);
        return class_1271.method_29237(stack);
    }

    public Multimap<class_1320, class_1322> method_7844(net.minecraft.class_1304 a0) { return ImmutableMultimap.of(); }  // getAttributeModifiers

    public void method_7851(net.minecraft.class_1799 a0, net.minecraft.class_1937 a1, java.util.List<class_2561> a2, net.minecraft.class_1836 a3) { }  // appendTooltip

    public net.minecraft.class_1839 method_7853(net.minecraft.class_1799 a0) { return method_19263() ? class_1839.field_8950 : class_1839.field_8952; }  // getUseAction

    public net.minecraft.class_1799 method_7861(net.minecraft.class_1799 a0, net.minecraft.class_1937 a1, net.minecraft.class_1309 a2) {  // finishUsing
        return method_19263() ? a2.method_18866(a1, a0) : a0;
    }

    public boolean method_7873(net.minecraft.class_1799 a0, net.minecraft.class_1309 a1, net.minecraft.class_1309 a2) { return false; }  // postHit

    /**
     * Food always takes 32 ticks here; Minecraft gives snack foods 16.
     */
    public int method_7881(net.minecraft.class_1799 a0) { return method_19263() ? 32 : 0; }  // getMaxUseTime

    public static class class_1793 {
        int maxCount = 64;
        class_4174 food;

        public class_1793 method_7889(int maxCount) {  // maxCount
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 method_19265(class_4174 food) {  // food
            this.food = food;
            return this;
        }
    }
}
