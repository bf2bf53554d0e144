// Stand-in for Minecraft's net.minecraft.client.Camera (Yarn client.render.Camera).
package net.minecraft;

public class class_4184 {
    public void method_19321(net.minecraft.class_1922 a0, net.minecraft.class_1297 a1, boolean a2, boolean a3, float a4) { }  // update
    public void method_19325(float a0, float a1) { }  // setRotation
    public net.minecraft.class_243 method_19326() { return null; }  // getPos
    public float method_19329() { return 0f; }  // getPitch
    public float method_19330() { return 0f; }  // getYaw
}
