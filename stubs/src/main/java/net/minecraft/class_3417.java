// Stand-in for Minecraft's net.minecraft.sounds.SoundEvents (Yarn sound.SoundEvents): vanilla sounds, registered under their minecraft: ids.
package net.minecraft;

/**
 * Holds only these sound events, whereas Minecraft's class declares every vanilla sound, so any
 * other field is absent here.
 */
public class class_3417 {
    public static final class_3414 field_14581 = register("item.armor.equip_leather");  // ARMOR_EQUIP_LEATHER
    public static final class_3414 field_14706 = register("entity.player.attack.sweep");  // PLAYER_ATTACK_SWEEP
    public static final class_3414 field_14788 = register("block.slime_block.place");  // SLIME_BLOCK_PLACE
    public static final class_3414 field_14807 = register("entity.wolf.whine");  // WOLF_WHINE
    public static final class_3414 field_14914 = register("entity.player.attack.nodamage");  // PLAYER_ATTACK_NODAMAGE
    public static final class_3414 field_14999 = register("entity.player.attack.knockback");  // PLAYER_ATTACK_KNOCKBACK
    public static final class_3414 field_15016 = register("entity.player.attack.crit");  // PLAYER_ATTACK_CRIT
    public static final class_3414 field_15069 = register("entity.skeleton.hurt");  // SKELETON_HURT
    public static final class_3414 field_15075 = register("entity.item.break");  // ITEM_BREAK
    public static final class_3414 field_15109 = register("block.turtle_egg.crack");  // TURTLE_EGG_CRACK
    public static final class_3414 field_15115 = register("entity.player.hurt");  // PLAYER_HURT
    public static final class_3414 field_15135 = register("entity.shulker.hurt_closed");  // SHULKER_HURT_CLOSED
    public static final class_3414 field_15150 = register("item.shield.block");  // SHIELD_BLOCK
    public static final class_3414 field_15191 = register("item.armor.equip_chain");  // ARMOR_EQUIP_CHAIN
    public static final class_3414 field_15194 = register("block.slime_block.break");  // SLIME_BLOCK_BREAK
    public static final class_3414 field_16438 = register("entity.cat.beg_for_food");  // CAT_BEG_FOR_FOOD
    public static final class_3414 field_20613 = register("entity.generic.drink");  // GENERIC_DRINK
    public static final class_3414 field_20614 = register("entity.generic.eat");  // GENERIC_EAT
    public static final class_3414 field_21076 = register("entity.iron_golem.damage");  // IRON_GOLEM_DAMAGE
    public static final class_3414 field_38068 = register("entity.warden.heartbeat");  // WARDEN_HEARTBEAT

    private static class_3414 register(String id) {
        class_2960 key = new class_2960(id);
        return class_2378.method_10230(class_7923.field_41172, key, class_3414.method_47908(key));
    }
}
