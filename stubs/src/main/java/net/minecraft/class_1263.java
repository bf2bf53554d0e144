// Stand-in for Minecraft's net.minecraft.world.Container (Yarn inventory.Inventory): numbered slots of item stacks.
package net.minecraft;

public interface class_1263 {
    int method_5439();  // size

    class_1799 method_5438(int slot);  // getStack

    void method_5447(int slot, class_1799 stack);  // setStack

    void method_5431();  // markDirty
}
