package name.modid.vampire

import dev.emi.trinkets.api.TrinketItem
import dev.emi.trinkets.api.TrinketsApi

import name.modid.item.ModItems

import net.minecraft.class_124
import net.minecraft.class_1799
import net.minecraft.class_2561
import net.minecraft.class_3222
import net.minecraft.class_3417
import net.minecraft.class_3419

/**
 * Takes a vampire's daylight ring off, puts it back on, and keeps it off while forbidden.
 */
object VampireRingCompulsion {

    /** Whether a daylight ring is equipped in a trinket slot. */
    fun wearsRing(player: class_3222): Boolean =
        TrinketsApi.getTrinketComponent(player).map { it.isEquipped(ModItems.DAYLIGHT_RING) }.orElse(false)

    /** Whether a daylight ring is worn or carried in the inventory. */
    fun hasRing(player: class_3222): Boolean =
        wearsRing(player) || (0 until player.method_31548().method_5439()).any {
            player.method_31548().method_5438(it).method_31574(ModItems.DAYLIGHT_RING)
        }

    /** Forbids the ring and moves any worn ring into the inventory. */
    fun takeOff(player: class_3222) {
        // The flag is set before the ring comes off, so enforce keeps it off afterwards. sync
        // sends the change to the player.
        Vampirism.data(player).ringForbidden = true
        removeRings(player)
        player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_15191, class_3419.field_15248, 0.8f, 1.6f)
        player.method_7353(class_2561.method_43471("message.tvd-vampires.ring_taken_off").method_27695(class_124.field_1056, class_124.field_1080), true)
        Vampirism.sync(player)
    }

    /** Lifts the ban and equips the first daylight ring found in the inventory. */
    fun putOn(player: class_3222) {
        // The ban lifts even if no ring is found to equip.
        Vampirism.data(player).ringForbidden = false
        if (!wearsRing(player)) {
            val inv = player.method_31548()
            for (i in 0 until inv.method_5439()) {
                val stack = inv.method_5438(i)
                // Stops after the first ring that actually equips. A ring that fails to equip is
                // skipped.
                if (stack.method_31574(ModItems.DAYLIGHT_RING) && TrinketItem.equipItem(player, stack)) {
                    inv.method_5431()
                    break
                }
            }
        }
        Vampirism.sync(player)
    }

    /** Removes a worn ring again while it is forbidden. */
    fun enforce(player: class_3222) {
        // Both conditions are needed. A ring only carried in the inventory is left where it is.
        if (Vampirism.data(player).ringForbidden && wearsRing(player)) {
            removeRings(player)
        }
    }

    private fun removeRings(player: class_3222) {
        TrinketsApi.getTrinketComponent(player).ifPresent { component ->
            for (pair in component.getEquipped(ModItems.DAYLIGHT_RING)) {
                val ref = pair.method_15442()
                // The stack is copied before its slot is emptied. If the copy does not fit in the
                // inventory, the player drops it, so the ring is not lost.
                pair.method_15441().method_7972().also { ref.inventory().method_5447(ref.index(), class_1799.field_8037) }.also { copy ->
                    if (!player.method_31548().method_7394(copy)) player.method_7328(copy, false)
                }
            }
        }
    }
}
