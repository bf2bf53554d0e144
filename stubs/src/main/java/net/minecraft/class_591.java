// Stand-in for Minecraft's net.minecraft.client.model.PlayerModel (Yarn client.render.entity.model.PlayerEntityModel).
package net.minecraft;

public class class_591 extends net.minecraft.class_572 {
}
