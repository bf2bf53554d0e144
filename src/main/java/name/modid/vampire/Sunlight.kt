/*
 * Burns vampire players in sunlight: a server tick listener checks each online player once every
 * 20 ticks and, when exposed, sets them alight and damages them with a custom damage type. Dead,
 * creative and spectator players, non-vampires and daylight ring wearers are skipped first.
 */
package name.modid.vampire

import name.modid.TvdVampires
import name.modid.item.DaylightRingItem
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents
import net.minecraft.class_1282
import net.minecraft.class_2338
import net.minecraft.class_2561
import net.minecraft.class_3222
import net.minecraft.class_5321
import net.minecraft.class_7924
import net.minecraft.class_8110

object Sunlight {
    /**
     * Key of the damage type that tick resolves from the world's registry to build its damage
     * source.
     */
    val SUNLIGHT: class_5321<class_8110> = class_5321.method_29179(class_7924.field_42534, TvdVampires.id("sunlight"))

    private const val INTERVAL = 20
    private const val DAMAGE = 3.0f
    private const val FIRE_SECONDS = 3

    fun register() {
        ServerTickEvents.END_SERVER_TICK.register { server ->
            if (server.method_3780() % INTERVAL != 0) return@register
            for (player in server.method_3760().method_14571()) tick(player)
        }
    }

    private fun tick(player: class_3222) {
        if (!player.method_5805() || player.method_7337() || player.method_7325()) return
        if (!Vampirism.isVampire(player) || DaylightRingItem.isWorn(player)) return
        if (!isExposed(player)) return

        player.method_5639(FIRE_SECONDS)
        val source = class_1282(
            player.method_37908().method_30349().method_30530(class_7924.field_42534).method_40290(SUNLIGHT)
        )
        // Base damage scales by tier, e.g. a sunMultiplier of 2.0 gives 6.0 damage per check.
        player.method_5643(source, DAMAGE * Vampirism.tier(player).sunMultiplier)
        player.method_7353(class_2561.method_43471("message.tvd-vampires.sunburn"), true)
    }

    fun isExposed(player: class_3222): Boolean {
        val world = player.method_37908()
        if (!world.method_8530() || player.method_5637()) return false
        // Exposure also needs a sky-visible block at eye height and a method_5718 reading above
        // 0.5.
        val head = class_2338.method_49637(player.method_23317(), player.method_23320(), player.method_23321())
        return world.method_8311(head) && player.method_5718() > 0.5f
    }
}
