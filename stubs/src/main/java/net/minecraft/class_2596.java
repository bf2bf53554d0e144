// Stand-in for Minecraft's Packet (Yarn network.packet.Packet): something the server sends a client.
package net.minecraft;

/**
 * Declares nothing, unlike Minecraft's Packet.
 */
public interface class_2596 {
}
