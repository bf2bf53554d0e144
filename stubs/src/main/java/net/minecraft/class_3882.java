// Stand-in for Minecraft's net.minecraft.client.model.HeadedModel (Yarn client.render.entity.model.ModelWithHead).
package net.minecraft;

public interface class_3882 {
    net.minecraft.class_630 method_2838();  // getHead
}
