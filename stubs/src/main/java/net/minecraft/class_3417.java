// Stand-in for Minecraft's net.minecraft.sounds.SoundEvents (Yarn sound.SoundEvents).
package net.minecraft;

public class class_3417 {
    public static final net.minecraft.class_3417 field_14581 = null;  // ARMOR_EQUIP_LEATHER
    public static final net.minecraft.class_3417 field_14706 = null;  // PLAYER_ATTACK_SWEEP
    public static final net.minecraft.class_3417 field_14788 = null;  // SLIME_BLOCK_PLACE
    public static final net.minecraft.class_3417 field_14807 = null;  // WOLF_WHINE
    public static final net.minecraft.class_3417 field_14914 = null;  // PLAYER_ATTACK_NODAMAGE
    public static final net.minecraft.class_3417 field_14999 = null;  // PLAYER_ATTACK_KNOCKBACK
    public static final net.minecraft.class_3417 field_15016 = null;  // PLAYER_ATTACK_CRIT
    public static final net.minecraft.class_3417 field_15069 = null;  // SKELETON_HURT
    public static final net.minecraft.class_3417 field_15075 = null;  // ITEM_BREAK
    public static final net.minecraft.class_3417 field_15109 = null;  // TURTLE_EGG_CRACK
    public static final net.minecraft.class_3417 field_15115 = null;  // PLAYER_HURT
    public static final net.minecraft.class_3417 field_15135 = null;  // SHULKER_HURT_CLOSED
    public static final net.minecraft.class_3417 field_15150 = null;  // SHIELD_BLOCK
    public static final net.minecraft.class_3417 field_15191 = null;  // ARMOR_EQUIP_CHAIN
    public static final net.minecraft.class_3417 field_15194 = null;  // SLIME_BLOCK_BREAK
    public static final net.minecraft.class_3417 field_16438 = null;  // CAT_BEG_FOR_FOOD
    public static final net.minecraft.class_3417 field_20613 = null;  // GENERIC_DRINK
    public static final net.minecraft.class_3417 field_20614 = null;  // GENERIC_EAT
    public static final net.minecraft.class_3417 field_21076 = null;  // IRON_GOLEM_DAMAGE
    public static final net.minecraft.class_3417 field_38068 = null;  // WARDEN_HEARTBEAT
}
