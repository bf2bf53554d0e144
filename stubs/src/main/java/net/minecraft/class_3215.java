// Stand-in for Minecraft's ServerChunkCache (Yarn server.world.ServerChunkManager): sends entity packets to their trackers.
package net.minecraft;

public class class_3215 {
    /** The only packet the mod sends this way is the hurt tilt, which the stand-in does not draw: there is nothing to deliver. */
    public void method_18751(net.minecraft.class_1297 a0, net.minecraft.class_2596 a1) { }  // sendToNearbyPlayers
}
