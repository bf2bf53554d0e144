// Stand-in for Minecraft's net.minecraft.client.model.VillagerModel (Yarn client.render.entity.model.VillagerResemblingModel).
package net.minecraft;

public class class_620 extends net.minecraft.class_583 {
}
