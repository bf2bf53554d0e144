package name.modid.vampire

import net.minecraft.class_1299
import net.minecraft.class_1309
import net.minecraft.class_1657

/**
 * Compares a vampire's strength with a target's resistance.
 *
 * Vampires resist with their own strength, other players with a fixed value, and mobs with a
 * listed value or their blood profile's resistance.
 */
object VampirePower {
    /** A non-vampire player's resistance. */
    const val PLAYER_RESISTANCE = 10f

    /** Resistance by entity type. Anything not listed gets its blood-profile resistance. */
    private val BLOODLESS_RESISTANCE: Map<class_1299<*>, Float> = HashMap<class_1299<*>, Float>().apply {
        // Each value is divided by the vampire's strength. Above 0.6 a neck snap is refused, so a
        // resistance of 25 needs a strength above about 41.7.
        put(class_1299.field_6137, 12f)
        put(class_1299.field_6098, 12f)
        put(class_1299.field_6076, 25f)
        put(class_1299.field_6075, 10f)
        put(class_1299.field_6051, 14f)
        put(class_1299.field_6071, 14f)
        put(class_1299.field_6123, 14f)
        put(class_1299.field_6054, 12f)
        put(class_1299.field_6048, 10f)
        put(class_1299.field_6050, 16f)
        put(class_1299.field_23696, 25f)
        put(class_1299.field_6078, 12f)
        put(class_1299.field_6046, 10f)
        put(class_1299.field_6099, 18f)
        put(class_1299.field_6107, 20f)
        put(class_1299.field_6069, 8f)
        put(class_1299.field_6102, 10f)
        put(class_1299.field_6059, 10f)
        put(class_1299.field_6109, 15f)
        put(class_1299.field_6147, 18f)
        put(class_1299.field_6047, 4f)
        put(class_1299.field_38384, 3f)
        // The two largest values belong to the types VampireNeckSnap refuses outright, so the
        // ratio never decides for them there.
        put(class_1299.field_6119, 200f)
        put(class_1299.field_6116, 300f)
    }

    /** The vampire's strength: feeding strength from level, tier and blood boost. */
    fun strength(vampire: class_1657): Float = VampireStats.feedingStrength(
        Vampirism.data(vampire).level,
        Vampirism.tier(vampire),
        Vampirism.bloodBoost(vampire),
    )

    /** How strongly [victim] resists, or null if its blood profile gives no value. */
    fun resistance(victim: class_1309): Float? = when {
        // A vampire victim resists with its own strength, so two vampires of equal strength have a
        // ratio of 1.0.
        victim is class_1657 && Vampirism.isVampire(victim) -> strength(victim)
        victim is class_1657 -> PLAYER_RESISTANCE
        else -> BLOODLESS_RESISTANCE[victim.method_5864()] ?: BloodProfiles.of(victim).resistance
    }

    /**
     * Resistance relative to the vampire's strength: 1.0 is an even match. A missing resistance
     * counts as 0.
     */
    fun ratio(vampire: class_1657, victim: class_1309): Float =
        (resistance(victim) ?: 0f) / strength(vampire)
}
