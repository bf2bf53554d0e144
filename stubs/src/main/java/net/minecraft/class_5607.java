// Stand-in for Minecraft's net.minecraft.client.model.geom.builders.LayerDefinition (Yarn client.model.TexturedModelData).
package net.minecraft;

public class class_5607 {
    private final class_5609 data;
    private final int textureWidth, textureHeight;

    private class_5607(class_5609 data, int textureWidth, int textureHeight) {
        this.data = data;
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
    }

    public static net.minecraft.class_5607 method_32110(net.minecraft.class_5609 a0, int a1, int a2) { return new class_5607(a0, a1, a2); }  // of

    public net.minecraft.class_630 method_32109() { return data.method_32111().createPart(textureWidth, textureHeight); }  // createModel
}
