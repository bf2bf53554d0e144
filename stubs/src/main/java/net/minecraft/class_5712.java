// Stand-in for Minecraft's net.minecraft.world.level.gameevent.GameEvent (Yarn world.event.GameEvent): a named vibration.
package net.minecraft;

public class class_5712 {
    public static final net.minecraft.class_5712 field_28734 = new class_5712("drink");  // DRINK
    private final String id;

    public class_5712(String id) {
        this.id = id;
    }

    @Override
    public String toString() { return id; }
}
