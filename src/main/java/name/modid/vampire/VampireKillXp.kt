package name.modid.vampire

import kotlin.math.roundToInt

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents
import net.minecraft.class_1299
import net.minecraft.class_1309
import net.minecraft.class_1657
import net.minecraft.class_3222

/**
 * Vampire XP from kills: fixed amounts for certain entity types, players by
 * whether they are vampires and their level, other mobs from their resistance
 * and max health.
 */
object VampireKillXp {
    /** Fixed XP for specific entity types. */
    private val FIXED: Map<class_1299<*>, Float> = mapOf(
        class_1299.field_6077 to 3f,
        class_1299.field_17713 to 3f,
        class_1299.field_6051 to 5f,
        class_1299.field_6071 to 5f,
        class_1299.field_6123 to 5f,
        class_1299.field_6054 to 5f,
        class_1299.field_6137 to 5f,
        class_1299.field_6098 to 5f,
        class_1299.field_6119 to 600f,
        class_1299.field_6116 to 500f,
        class_1299.field_38095 to 250f,
        class_1299.field_6086 to 120f,
        class_1299.field_6134 to 40f,
    )

    fun register() {
        // Only server players who are vampires earn XP from a kill.
        ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.register { _, killer, killed ->
            if (killer !is class_3222 || !Vampirism.isVampire(killer)) return@register
            val points = xpFor(killed)
            // A zero result adds nothing.
            if (points > 0f) Vampirism.addXp(killer, points)
        }
    }

    /**
     * The fixed table wins first, then players, then resistance; everything else yields 0.
     */
    fun xpFor(killed: class_1309): Float {
        FIXED[killed.method_5864()]?.let { return it }
        if (killed is class_1657) {
            // Vampires give 10 plus their level, mortals 8.
            return if (Vampirism.isVampire(killed)) 10f + Vampirism.data(killed).level else 8f
        }
        // A null resistance falls through to 0.
        VampirePower.resistance(killed)?.let { resistance ->
            // Resistance and max health, rounded to whole points.
            return (resistance * 0.4f + killed.method_6063() * 0.1f).roundToInt().toFloat()
        }
        return 0f // everything else gives nothing
    }
}
