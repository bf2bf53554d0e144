// Stand-in for Minecraft's net.minecraft.client.Minecraft (Yarn client.MinecraftClient).
package net.minecraft;

public class class_310 {
    public net.minecraft.class_638 field_1687;  // world
    public net.minecraft.class_315 field_1690;  // options
    public net.minecraft.class_329 field_1705;  // inGameHud
    public net.minecraft.class_746 field_1724;  // player
    public net.minecraft.class_327 field_1772;  // textRenderer
    public net.minecraft.class_918 method_1480() { return null; }  // getItemRenderer
    public net.minecraft.class_1144 method_1483() { return null; }  // getSoundManager
    public float method_1488() { return 0f; }  // getTickDelta
    public void method_1507(net.minecraft.class_437 a0) { }  // setScreen
    public net.minecraft.class_1060 method_1531() { return null; }  // getTextureManager
    public static net.minecraft.class_310 method_1551() { return null; }  // getInstance
}
