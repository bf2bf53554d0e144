// Stand-in for Minecraft's net.minecraft.client.player.LocalPlayer (Yarn client.network.ClientPlayerEntity).
package net.minecraft;

public class class_746 extends net.minecraft.class_742 {
}
