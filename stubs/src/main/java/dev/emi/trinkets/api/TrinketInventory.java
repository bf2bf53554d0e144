// Stand-in for Trinkets' TrinketInventory: the stacks of one slot type of an entity.
package dev.emi.trinkets.api;

import net.minecraft.class_1799;

public class TrinketInventory {
    private final SlotType slotType;
    private final class_1799[] stacks;

    public TrinketInventory(SlotType slotType, int size) {
        this.slotType = slotType;
        this.stacks = new class_1799[size];
        java.util.Arrays.fill(stacks, class_1799.field_8037);
    }

    public SlotType getSlotType() { return slotType; }

    public int method_5439() { return stacks.length; }

    public class_1799 method_5438(int slot) { return stacks[slot]; }

    public void method_5447(int slot, class_1799 stack) { stacks[slot] = stack; }
}
