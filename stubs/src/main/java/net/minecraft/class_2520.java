// Stand-in for Minecraft's Tag (Yarn nbt.NbtElement): one NBT value, with its type id.
package net.minecraft;

public interface class_2520 {
    byte method_10711();  // getType

    class_2520 method_10707();  // copy
}
