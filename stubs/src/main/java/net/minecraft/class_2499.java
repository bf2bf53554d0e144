// Stand-in for Minecraft's ListTag (Yarn nbt.NbtList): an ordered list of NBT values.
package net.minecraft;

import java.util.ArrayList;

/**
 * Accepts mixed element types; Minecraft's list rejects them.
 */
public class class_2499 extends ArrayList<class_2520> implements class_2520 {
    @Override
    public byte method_10711() { return 9; }

    @Override
    public class_2499 method_10707() {
        class_2499 copy = new class_2499();
        for (class_2520 e : this) copy.add(e.method_10707());
        return copy;
    }
}
