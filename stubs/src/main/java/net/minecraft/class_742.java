// Stand-in for Minecraft's net.minecraft.client.player.AbstractClientPlayer (Yarn client.network.AbstractClientPlayerEntity).
package net.minecraft;

public class class_742 extends net.minecraft.class_1657 {
    public net.minecraft.class_2960 method_3117() { return null; }  // getSkinTexture
    public float method_3118() { return 0f; }  // getFovMultiplier
    public String method_3121() { return null; }  // getModel
}
