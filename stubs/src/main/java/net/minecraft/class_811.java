// Stand-in for Minecraft's net.minecraft.world.item.ItemDisplayContext (Yarn client.render.model.json.ModelTransformationMode).
package net.minecraft;

public enum class_811 {
    field_4319;
}
