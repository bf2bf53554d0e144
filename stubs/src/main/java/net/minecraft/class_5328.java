// Stand-in for Minecraft's net.minecraft.world.item.ItemUtils (Yarn item.ItemUsage).
package net.minecraft;

public class class_5328 {
    public static class_1271<class_1799> method_29282(net.minecraft.class_1937 a0, net.minecraft.class_1657 a1, net.minecraft.class_1268 a2) {  // consumeHeldItem
        a1.method_6019(a2);
        return class_1271.method_29237(a1.method_5998(a2));
    }
}
