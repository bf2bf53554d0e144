// Stand-in for Minecraft's ItemStack (Yarn item.ItemStack): an item, a count and optional NBT.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1792) null, 0);  // EMPTY
    private final class_1792 item;
    private int count;
    private class_2487 nbt;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    /**
     * An empty stack gives null here; Minecraft gives the air item.
     */
    public class_1792 method_7909() { return method_7960() ? null : item; }  // getItem

    public int method_7947() { return method_7960() ? 0 : count; }  // getCount

    public void method_7939(int count) { this.count = count; }  // setCount

    public void method_7916(class_1320 a0, class_1322 a1, class_1304 a2) {  // addAttributeModifier
        class_2487 modifier = a1.toNbt();
        modifier.method_10582("AttributeName", a0.id());
        modifier.method_10582("Slot", a2.name());
        class_2499 list = method_7948().method_10573("AttributeModifiers", 9) ? method_7948().method_10554("AttributeModifiers", 10) : new class_2499();
        list.add(modifier);
        method_7948().method_10566("AttributeModifiers", list);
    }

    public void method_7934(int a0) { count -= a0; }  // decrement

    public class_1799 method_7971(int amount) {  // split
        int taken = Math.min(amount, count);
        class_1799 part = method_46651(taken);
        method_7934(taken);
        return part;
    }

    public class_2487 method_7948() {  // getOrCreateNbt
        if (nbt == null) nbt = new class_2487();
        return nbt;
    }

    /**
     * Unlike Minecraft, a stack of the air item does not count as empty here.
     */
    public boolean method_7960() { return this == field_8037 || item == null || count <= 0; }  // isEmpty

    public class_2487 method_7969() { return nbt; }  // getNbt

    public class_1799 method_7972() { return method_7960() ? field_8037 : method_46651(count); }  // copy

    public static boolean method_7973(class_1799 a, class_1799 b) {  // areEqual
        return a.method_7960() && b.method_7960() || a.method_7909() == b.method_7909() && a.method_7947() == b.method_7947() && String.valueOf(a.nbt).equals(String.valueOf(b.nbt));
    }

    public class_2487 method_7953(class_2487 nbt) {  // writeNbt
        nbt.method_10582("id", String.valueOf(class_7923.field_41178.method_10221(item)));
        // Minecraft stores Count as a byte; this stub writes an int.
        nbt.method_10569("Count", count);
        if (this.nbt != null) nbt.method_10566("tag", this.nbt.method_10553());
        return nbt;
    }

    public static class_1799 method_7915(class_2487 nbt) {  // fromNbt
        class_1792 item = class_7923.field_41178.method_10223(new class_2960(nbt.method_10558("id")));
        if (item == null) return field_8037;
        class_1799 stack = new class_1799(item, nbt.method_10550("Count"));
        if (nbt.method_10545("tag")) stack.nbt = nbt.method_10562("tag").method_10553();
        return stack;
    }

    public boolean method_31574(class_1792 a0) { return !method_7960() && item == a0; }  // isOf

    public class_1799 method_46651(int a0) {  // copyWithCount
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, a0);
        if (nbt != null) copy.nbt = nbt.method_10553();
        return copy;
    }

    @Override
    public String toString() {
        return method_7960() ? "empty" : count + " " + class_7923.field_41178.method_10221(item);
    }
}
