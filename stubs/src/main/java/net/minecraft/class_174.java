// Stand-in for Minecraft's net.minecraft.advancements.CriteriaTriggers (Yarn advancement.criterion.Criteria).
package net.minecraft;

public class class_174 {
    public static final net.minecraft.class_2010 field_1198 = new class_2010();  // CONSUME_ITEM
}
