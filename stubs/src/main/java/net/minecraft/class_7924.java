// Stand-in for Minecraft's net.minecraft.core.registries.Registries (Yarn registry.RegistryKeys): the registries' keys.
package net.minecraft;

/**
 * Holds registry keys as constants, a small subset of Minecraft's.
 */
public class class_7924 {
    public static final class_5321<class_2378<class_1299<?>>> field_41266 = class_5321.ofRegistry("entity_type");  // ENTITY_TYPE
    public static final class_5321<class_2378<class_8110>> field_42534 = class_5321.ofRegistry("damage_type");  // DAMAGE_TYPE
    public static final class_5321<class_2378<class_3414>> SOUND_EVENT = class_5321.ofRegistry("sound_event");
    public static final class_5321<class_2378<class_3611>> FLUID = class_5321.ofRegistry("fluid");
    public static final class_5321<class_2378<class_1291>> MOB_EFFECT = class_5321.ofRegistry("mob_effect");
    public static final class_5321<class_2378<class_2248>> BLOCK = class_5321.ofRegistry("block");
    public static final class_5321<class_2378<class_1792>> ITEM = class_5321.ofRegistry("item");
    public static final class_5321<class_2378<class_1937>> WORLD = class_5321.ofRegistry("dimension");
}
