// Stand-in for Minecraft's net.minecraft.world.item.TooltipFlag (Yarn client.item.TooltipContext): how much a tooltip shows.
package net.minecraft;

public interface class_1836 {
    class_1836 field_41070 = () -> false;  // BASIC
    class_1836 field_41071 = () -> true;  // ADVANCED

    boolean method_8035();  // isAdvanced
}
