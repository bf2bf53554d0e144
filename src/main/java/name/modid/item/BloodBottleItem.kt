/*
 * Drinkable item that turns a non-vampire player into a vampire. method_7836 refuses vampires and
 * otherwise starts a normal held-item use through class_5328. After the 32-tick drink, method_7861
 * does the conversion on the server only, clearing any sire first, and then swaps one bottle for
 * an empty glass bottle unless the player is in creative.
 */
package name.modid.item

import name.modid.vampire.Vampirism

import net.minecraft.class_1268
import net.minecraft.class_1271
import net.minecraft.class_1309
import net.minecraft.class_1657
import net.minecraft.class_174
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_1839
import net.minecraft.class_1937
import net.minecraft.class_2561
import net.minecraft.class_3222
import net.minecraft.class_3468
import net.minecraft.class_5328
import net.minecraft.class_5712

/**
 * A bottle of blood. Drinking one turns a non-vampire player into a vampire;
 * players who already are vampires can't drink it.
 */
class BloodBottleItem(properties: class_1792.class_1793) : class_1792(properties) {

    override fun method_7836(level: class_1937, player: class_1657, hand: class_1268): class_1271<class_1799> {
        if (Vampirism.isVampire(player)) {
            // The fail result is returned on both sides, but the action-bar message is sent only
            // from the server side.
            if (!level.field_9236) player.method_7353(class_2561.method_43471("message.tvd-vampires.already_vampire"), true)
            return class_1271.method_22431(player.method_5998(hand))
        }
        return class_5328.method_29282(level, player, hand)
    }

    override fun method_7861(stack: class_1799, level: class_1937, entity: class_1309): class_1799 {
        // The consume criterion and the item-used statistic apply only to server players.
        if (entity is class_3222) {
            class_174.field_1198.method_8821(entity, stack)
            entity.method_7259(class_3468.field_15372.method_14956(this))
        }
        if (!level.field_9236 && entity is class_1657) {
            // The sire is cleared before conversion, so a vampire made by the bottle starts with
            // no sire.
            Vampirism.clearSire(entity)
            Vampirism.makeVampire(entity)
            entity.method_7353(class_2561.method_43471("message.tvd-vampires.turned"), true)
        }
        entity.method_32876(class_5712.field_28734)
        // Creative players keep the bottle and get no empty one.
        if (entity !is class_1657 || !entity.method_31549().field_7477) {
            stack.method_7934(1)
            // If the last bottle was drunk, the empty bottle becomes the held stack. Otherwise the
            // empty bottle goes to the inventory and the shrunk stack is returned.
            if (stack.method_7960()) return class_1799(class_1802.field_8469)
            if (entity is class_1657) entity.method_31548().method_7394(class_1799(class_1802.field_8469))
        }
        return stack
    }

    override fun method_7853(stack: class_1799): class_1839 = class_1839.field_8946

    override fun method_7881(stack: class_1799): Int = 32
}
