// Stand-in for Minecraft's net.minecraft.network.protocol.game.ClientboundHurtAnimationPacket (Yarn network.packet.s2c.play.DamageTiltS2CPacket).
package net.minecraft;

public class class_8043 {
}
