// Stand-in for Minecraft's ServerChunkCache (Yarn server.world.ServerChunkManager): sends entity packets to their trackers.
package net.minecraft;

public class class_3215 {
    /**
     * Drops the packet; Minecraft sends it to tracking players.
     */
    public void method_18751(net.minecraft.class_1297 a0, net.minecraft.class_2596 a1) { }  // sendToNearbyPlayers
}
