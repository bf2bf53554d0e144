// Stand-in for Minecraft's net.minecraft.world.SimpleContainer (Yarn inventory.SimpleInventory): a fixed row of stacks.
package net.minecraft;

/**
 * Unlike Minecraft's class, no stack can be read or set here.
 */
public class class_1277 {
    private final class_1799[] stacks;

    public class_1277(int size) {
        stacks = new class_1799[size];
        java.util.Arrays.fill(stacks, class_1799.field_8037);
    }
}
