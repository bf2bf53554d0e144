// Stand-in for Minecraft's ServerGamePacketListenerImpl (Yarn ?).
package net.minecraft;

public class class_3244 {
    public net.minecraft.class_3222 field_14140;  // player
}
