// Stand-in for Trinkets' TrinketComponent: an entity's trinket slots (one "hand/ring" and one "offhand/ring" slot here).
package dev.emi.trinkets.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3545;

public class TrinketComponent {
    private final List<TrinketInventory> inventories = List.of(
        new TrinketInventory(new SlotType("hand", "ring"), 1),
        new TrinketInventory(new SlotType("offhand", "ring"), 1));

    public List<TrinketInventory> getInventories() { return inventories; }

    public boolean isEquipped(class_1792 item) {
        return !getEquipped(item).isEmpty();
    }

    public List<class_3545<SlotReference, class_1799>> getEquipped(class_1792 item) {
        List<class_3545<SlotReference, class_1799>> result = new ArrayList<>();
        forEach((ref, stack) -> {
            if (stack.method_31574(item)) result.add(new class_3545<>(ref, stack));
        });
        return result;
    }

    public void forEach(BiConsumer<SlotReference, class_1799> consumer) {
        for (TrinketInventory inventory : inventories) {
            for (int i = 0; i < inventory.method_5439(); i++) {
                class_1799 stack = inventory.method_5438(i);
                if (!stack.method_7960()) consumer.accept(new SlotReference(inventory, i), stack);
            }
        }
    }
}
