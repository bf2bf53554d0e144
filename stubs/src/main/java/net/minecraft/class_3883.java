// Stand-in for Minecraft's net.minecraft.client.renderer.entity.RenderLayerParent (Yarn client.render.entity.feature.FeatureRendererContext).
package net.minecraft;

public interface class_3883<T extends class_1297, M extends class_583<T>> {
    M method_4038();  // getModel
}
