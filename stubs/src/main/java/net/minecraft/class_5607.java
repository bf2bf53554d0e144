// Stand-in for Minecraft's net.minecraft.client.model.geom.builders.LayerDefinition (Yarn client.model.TexturedModelData).
package net.minecraft;

public class class_5607 {
    public net.minecraft.class_630 method_32109() { return null; }  // createModel
    public static net.minecraft.class_5607 method_32110(net.minecraft.class_5609 a0, int a1, int a2) { return null; }  // of
}
