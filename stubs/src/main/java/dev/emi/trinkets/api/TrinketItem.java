// Stand-in for Trinkets' TrinketItem: an item that goes into a free trinket slot when used.
package dev.emi.trinkets.api;

import net.minecraft.*;

public class TrinketItem extends class_1792 {
    public TrinketItem(class_1792.class_1793 settings) {
        super(settings);
    }

    public boolean canEquip(class_1799 stack, SlotReference slot, class_1309 entity) {
        return true;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (equipItem(user, stack)) return class_1271.method_22427(stack);
        return class_1271.method_22431(stack);
    }

    public static boolean equipItem(class_1657 user, class_1799 stack) {
        TrinketComponent component = TrinketsApi.getTrinketComponent(user).orElse(null);
        if (component == null || stack.method_7960()) return false;
        for (TrinketInventory inventory : component.getInventories()) {
            for (int i = 0; i < inventory.method_5439(); i++) {
                SlotReference ref = new SlotReference(inventory, i);
                SlotType type = inventory.getSlotType();
                // Only the trinkets:group/name item tag and canEquip decide here, whereas Trinkets
                // also accepts items in its trinkets:all tag and applies the slot's validator
                // predicates.
                boolean allowed = class_7923.field_41178.isIn(class_6862.method_40092(class_7924.ITEM, new class_2960("trinkets", type.getGroup() + "/" + type.getName())), stack.method_7909())
                    && (!(stack.method_7909() instanceof TrinketItem trinket) || trinket.canEquip(stack, ref, user));
                if (inventory.method_5438(i).method_7960() && allowed) {
                    inventory.method_5447(i, stack.method_7971(1));
                    return true;
                }
            }
        }
        return false;
    }
}
