// Stand-in for Minecraft's net.minecraft.client.renderer.entity.player.PlayerRenderer (Yarn client.render.entity.PlayerEntityRenderer).
package net.minecraft;

public class class_1007 extends net.minecraft.class_922 {
    public void method_23205(net.minecraft.class_4587 a0, net.minecraft.class_4597 a1, int a2, net.minecraft.class_742 a3, net.minecraft.class_630 a4, net.minecraft.class_630 a5) { }  // renderArm
}
