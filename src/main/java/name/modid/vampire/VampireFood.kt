package name.modid.vampire

import kotlin.jvm.JvmStatic

import net.minecraft.class_1293
import net.minecraft.class_1657
import net.minecraft.class_2561

/**
 * What vampires can and cannot eat: mortal food is refused, except that a
 * trickster tier swallows it and gets Bad Taste.
 */
object VampireFood {
    /**
     * True lets the eating proceed; false cancels it.
     */
    @JvmStatic
    fun onMortalFood(player: class_1657): Boolean {
        if (!Vampirism.isVampire(player)) return true // mortals keep their steak
        // On the client the meal is always refused; only the server applies the effect and
        // message.
        if (player.method_37908().field_9236) return false
        val tier = Vampirism.tier(player)
        if (!tier.trickster) {
            player.method_7353(
                class_2561.method_43471("message.tvd-vampires.mortal_food"),
                true,
            )
            // The meal is cancelled outright; non-trickster tiers get only the message.
            return false
        }
        // Seconds become ticks at 20 per second, so 10 seconds gives 200 ticks, at amplifier 0.
        player.method_6092(class_1293(ModEffects.BAD_TASTE, tier.badTasteSeconds * 20, 0))
        player.method_7353(
            class_2561.method_43471("message.tvd-vampires.bad_taste"),
            true,
        )
        return true // the meal happens, Bad Taste does the rest
    }
}
