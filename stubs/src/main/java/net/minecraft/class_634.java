// Stand-in for Minecraft's ClientPacketListener (Yarn client.network.ClientPlayNetworkHandler): the client's end of the in-memory connection.
package net.minecraft;

public class class_634 {
    public class_634() { }
}
