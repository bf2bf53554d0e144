// Stand-in for Minecraft's net.minecraft.client.renderer.entity.RenderLayerParent (Yarn client.render.entity.feature.FeatureRendererContext).
package net.minecraft;

public interface class_3883 {
    default net.minecraft.class_583 method_4038() { return null; }  // getModel
}
