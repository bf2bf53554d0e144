// Stand-in for Minecraft's net.minecraft.client.model.SkeletonModel (Yarn client.render.entity.model.SkeletonEntityModel).
package net.minecraft;

public class class_606 extends net.minecraft.class_572 {
}
