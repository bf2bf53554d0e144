// Stand-in for Minecraft's net.minecraft.world.entity.MobType (Yarn entity.EntityGroup): the group a living entity belongs to.
package net.minecraft;

/**
 * Unlike Minecraft, only the default and undead groups exist.
 */
public class class_1310 {
    public static final class_1310 field_6290 = new class_1310("default");  // DEFAULT
    public static final class_1310 field_6289 = new class_1310("undead");  // UNDEAD

    private final String name;

    private class_1310(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
