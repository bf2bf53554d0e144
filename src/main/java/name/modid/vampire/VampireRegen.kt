package name.modid.vampire

import name.modid.item.DaylightRingItem

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents
import net.minecraft.class_3222

import kotlin.math.min

/**
 * Vampires regenerate health by burning food. Sunlight stops it unless a daylight ring is worn.
 */
object VampireRegen {

    /**
     * Ticks between regeneration steps. The code counts 20 ticks as a second, so this is two steps
     * per second.
     */
    private const val INTERVAL = 10

    /** Exhaustion per point of health healed. */
    private const val EXHAUSTION_PER_HEALTH = 1.0f

    /** Extra cost factor, scaled by the fraction of health missing. */
    private const val MISSING_HEALTH_COST = 1.5f

    fun register() {
        ServerTickEvents.END_SERVER_TICK.register { server ->
            if (server.method_3780() % INTERVAL != 0) return@register
            for (player in server.method_3760().method_14571()) tick(player)
        }
    }

    private fun tick(player: class_3222) {
        if (!player.method_5805() || player.method_7325() || !Vampirism.isVampire(player)) return
        if (Vampirism.hasState(player, 4)) return
        // Needs health to restore and food to burn.
        if (!player.method_7317() || player.method_7344().method_7586() <= 0) return
        // Sunlight stops regeneration unless a daylight ring is worn.
        if (!DaylightRingItem.isWorn(player) && Sunlight.isExposed(player)) return

        // Fraction of health missing, taken before healing. At 10 of 20 health it is 0.5, and the
        // exhaustion factor is 0.5 + 1.5 × 0.5 = 1.25 per point healed. The factor ranges from 0.5
        // near full health to 2.0 near none.
        val missing = 1f - player.method_6032() / player.method_6063()
        // Healing per interval, capped at the missing health.
        val healed = min(
            VampireStats.regenPerSecond(Vampirism.data(player).level, Vampirism.tier(player), Vampirism.bloodBoost(player)) * INTERVAL / 20f,
            player.method_6063() - player.method_6032(),
        )
        player.method_6025(healed)
        // Healing costs exhaustion, more the more health was missing.
        player.method_7322(healed * EXHAUSTION_PER_HEALTH * (0.5f + MISSING_HEALTH_COST * missing))
    }
}
