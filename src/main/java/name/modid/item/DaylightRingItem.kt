/*
 * Trinket ring that players flagged ringForbidden in their Vampirism data can't put on.
 * Right-clicking (method_7836) and slot equipping (canEquip) both check that same flag, so while
 * it is set the ring can't be worn either way. Entities that aren't players are never blocked.
 * isWorn lets other code ask whether an entity has the ring equipped, giving false when the entity
 * has no trinket component.
 */
package name.modid.item

import dev.emi.trinkets.api.SlotReference
import dev.emi.trinkets.api.TrinketItem
import dev.emi.trinkets.api.TrinketsApi

import kotlin.jvm.JvmStatic

import name.modid.vampire.Vampirism

import net.minecraft.class_124
import net.minecraft.class_1268
import net.minecraft.class_1271
import net.minecraft.class_1309
import net.minecraft.class_1657
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1836
import net.minecraft.class_1937
import net.minecraft.class_2561

class DaylightRingItem(properties: class_1792.class_1793) : TrinketItem(properties) {

    // A ring-forbidden player can't put the ring on: method_7836 blocks the right-click, this blocks
    // equipping it through the trinket slot. Other entities are unaffected.
    override fun canEquip(stack: class_1799, slot: SlotReference, entity: class_1309): Boolean =
        entity !is class_1657 || !Vampirism.data(entity).ringForbidden

    override fun method_7836(level: class_1937, player: class_1657, hand: class_1268): class_1271<class_1799> {
        // The flag is read on both sides, so the client and server both return fail. Only the
        // server sends the message.
        if (Vampirism.data(player).ringForbidden) {
            if (!level.field_9236) player.method_7353(
                class_2561.method_43471("message.tvd-vampires.ring_forbidden").method_27695(class_124.field_1056, class_124.field_1080), true
            )
            return class_1271.method_22431(player.method_5998(hand))
        }
        // Unforbidden players get TrinketItem's normal use behaviour.
        return super.method_7836(level, player, hand)
    }

    override fun method_7851(stack: class_1799, level: class_1937?, tooltip: MutableList<class_2561>, flag: class_1836) {
        tooltip.add(class_2561.method_43471("item.tvd-vampires.daylight_ring.tooltip").method_27692(class_124.field_1080))
        tooltip.add(class_2561.method_43471("item.tvd-vampires.daylight_ring.tooltip2").method_27692(class_124.field_1063))
    }

    companion object {
        @JvmStatic fun isWorn(entity: class_1309): Boolean =
            TrinketsApi.getTrinketComponent(entity).map { it.isEquipped(ModItems.DAYLIGHT_RING) }.orElse(false)
    }
}
