// Stand-in for Minecraft's net.minecraft.world.entity.player.Inventory (Yarn entity.player.PlayerInventory).
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1661 implements class_1263 {
    public static final int MAIN_SIZE = 36;
    public static final int OFF_HAND_SLOT = 40;

    public final List<class_1799> field_7547 = filled(MAIN_SIZE);  // main
    public final List<class_1799> field_7548 = filled(4);  // armor
    public final List<class_1799> field_7544 = filled(1);  // offHand
    public int field_7545;  // selectedSlot
    public final class_1657 field_7546;  // player

    public class_1661(class_1657 player) {
        this.field_7546 = player;
    }

    private static List<class_1799> filled(int size) {
        return new ArrayList<>(Collections.nCopies(size, class_1799.field_8037));
    }

    private List<class_1799> listOf(int slot) {
        if (slot < MAIN_SIZE) return field_7547;
        if (slot < MAIN_SIZE + 4) return field_7548;
        return field_7544;
    }

    private static int indexIn(int slot) {
        if (slot < MAIN_SIZE) return slot;
        if (slot < MAIN_SIZE + 4) return slot - MAIN_SIZE;
        return slot - MAIN_SIZE - 4;
    }

    @Override
    public int method_5439() { return MAIN_SIZE + 4 + 1; }  // size

    @Override
    public class_1799 method_5438(int slot) {  // getStack
        if (slot < 0 || slot >= method_5439()) return class_1799.field_8037;
        return listOf(slot).get(indexIn(slot));
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {  // setStack
        if (slot < 0 || slot >= method_5439()) return;
        listOf(slot).set(indexIn(slot), stack == null ? class_1799.field_8037 : stack);
    }

    @Override
    public void method_5431() { }  // markDirty

    public class_1799 method_7391() {  // getMainHandStack
        return field_7545 >= 0 && field_7545 < 9 ? field_7547.get(field_7545) : class_1799.field_8037;
    }

    public void method_7373(double scroll) {  // scrollInHotbar
        int step = (int) Math.signum(scroll);
        field_7545 = Math.floorMod(field_7545 - step, 9);
    }

    public void method_5448() {  // clear
        Collections.fill(field_7547, class_1799.field_8037);
        Collections.fill(field_7548, class_1799.field_8037);
        Collections.fill(field_7544, class_1799.field_8037);
    }

    public int method_7376() {  // getEmptySlot
        for (int i = 0; i < field_7547.size(); i++) if (field_7547.get(i).method_7960()) return i;
        return -1;
    }

    private static boolean canStack(class_1799 a, class_1799 b) {
        if (a.method_7960() || b.method_7960() || a.method_7909() != b.method_7909()) return false;
        String na = a.method_7969() == null || a.method_7969().method_10541().isEmpty() ? "" : a.method_7969().toString();
        String nb = b.method_7969() == null || b.method_7969().method_10541().isEmpty() ? "" : b.method_7969().toString();
        return na.equals(nb);
    }

    public boolean method_7394(class_1799 stack) {  // insertStack
        if (stack.method_7960()) return false;
        int max = stack.method_7909().method_7882();
        List<Integer> order = new ArrayList<>();
        order.add(field_7545);
        order.add(OFF_HAND_SLOT);
        for (int i = 0; i < MAIN_SIZE; i++) if (i != field_7545) order.add(i);
        for (int slot : order) {
            class_1799 there = method_5438(slot);
            if (!canStack(there, stack) || there.method_7947() >= max) continue;
            int moved = Math.min(max - there.method_7947(), stack.method_7947());
            there.method_7939(there.method_7947() + moved);
            stack.method_7934(moved);
            if (stack.method_7960()) return true;
        }
        while (!stack.method_7960()) {
            int empty = method_7376();
            // Returns false even after a partial insert; Minecraft returns true when any items
            // moved.
            if (empty < 0) return false;
            // No room leaves the stack as is even in creative mode, where Minecraft empties it and
            // reports success.
            method_5447(empty, stack.method_7971(Math.min(max, stack.method_7947())));
        }
        return true;
    }

    public void method_7377(class_1661 other) {  // clone
        for (int i = 0; i < method_5439(); i++) method_5447(i, other.method_5438(i).method_7972());
        field_7545 = other.field_7545;
    }

    public class_2499 method_7384(class_2499 list) {  // writeNbt
        for (int i = 0; i < method_5439(); i++) {
            if (method_5438(i).method_7960()) continue;
            class_2487 entry = method_5438(i).method_7953(new class_2487());
            // Armor and off-hand use their linear indexes 36 to 40, unlike Minecraft's 100 to 103
            // and 150, and the slot is stored as an int rather than a byte.
            entry.method_10569("Slot", i);
            list.add(entry);
        }
        return list;
    }

    public void method_7397(class_2499 list) {  // readNbt
        method_5448();
        for (class_2520 element : list) {
            class_2487 entry = (class_2487) element;
            class_1799 stack = class_1799.method_7915(entry);
            if (!stack.method_7960()) method_5447(entry.method_10550("Slot"), stack);
        }
    }
}
