// Stand-in for Minecraft's net.minecraft.client.multiplayer.ClientLevel (Yarn client.world.ClientWorld).
package net.minecraft;

public class class_638 extends net.minecraft.class_1937 {
    public class_638() { super(true); }  // a client world

    public Iterable method_18112() { return null; }  // getEntities
    public float method_23783(float a0) { return 0f; }  // getSkyBrightness
}
