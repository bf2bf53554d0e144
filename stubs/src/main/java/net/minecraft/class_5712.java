// Stand-in for Minecraft's net.minecraft.world.level.gameevent.GameEvent (Yarn world.event.GameEvent).
package net.minecraft;

public class class_5712 {
    public static final net.minecraft.class_5712 field_28734 = null;  // DRINK
}
