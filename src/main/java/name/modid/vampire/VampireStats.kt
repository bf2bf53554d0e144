package name.modid.vampire

import kotlin.math.roundToInt

/**
 * Vampire stat formulas: pure functions of level (1..25), age tier and blood boost, so the
 * client screens show the same numbers the server applies. The blood boost is
 * [Vampirism.bloodBoost], 1 without blood effects.
 */
object VampireStats {
    /** Blood pool: a mortal's 20 points, two more every three levels (36 at level 25). */
    fun maxBloodPoints(level: Int): Float = Blood.PLAYER_MAX_BLOOD + (level - 1) / 3 * 2

    /** XP needed to go from [level] to the next one. */
    fun xpToNextLevel(level: Int): Int = 20 + 10 * level

    /** Health regenerated per second; only Ancients get [AgeTier.extraRegen]. */
    fun regenPerSecond(level: Int, tier: AgeTier, boost: Float): Float =
        ((0.5 + 0.05 * (level - 1)) * tier.statMultiplier * boost + tier.extraRegen).toFloat()

    /** Hearing range in blocks; always above the settings slider's 5-block minimum. */
    fun hearingRange(level: Int): Int = 12 + 2 * level

    /** Strength compared with a victim's resistance (a mortal player resists with 10). */
    fun feedingStrength(level: Int, tier: AgeTier, boost: Float): Float =
        ((8.0 + 1.2 * level) * tier.statMultiplier * boost).toFloat()

    /** Blood drained per sip. */
    fun drainPerSip(level: Int, tier: AgeTier, boost: Float): Float =
        ((1.0 + 0.1 * (level - 1)) * tier.statMultiplier * boost).toFloat()

    /** Share of the speed bonus the chosen speed stage lets through. */
    fun stageFraction(stage: Int, settings: VampireSettings): Double = settings.stages[stage.coerceIn(0, 4)] / 100.0

    /** Movement speed bonus, as a fraction of the base speed. */
    fun speedBonus(level: Int, tier: AgeTier, boost: Float): Double =
        (0.2 + 0.05 * (level - 1)) * tier.statMultiplier * boost

    /** Attack damage added, including the tier's [AgeTier.attackBonus]. */
    fun attackBonus(level: Int, tier: AgeTier, boost: Float): Double =
        (0.125 * (level - 1) * tier.statMultiplier + tier.attackBonus) * boost

    /** Blocks a vampire may fall beyond the usual three without damage. */
    fun extraSafeFall(level: Int, tier: AgeTier, boost: Float): Int =
        ((level - 1) * 0.5 * tier.statMultiplier * boost).roundToInt()

    /** Jump velocity bonus, as a fraction. */
    fun jumpBonus(level: Int, boost: Float): Double = (0.1 + 0.015 * (level - 1)) * boost

    /** Mining speed bonus, as a fraction. */
    fun miningBonus(level: Int, boost: Float): Double = (0.1 + 0.05 * (level - 1)) * boost

    /** Ticks a vampire of [level] stays down with a snapped neck; older necks heal faster. */
    fun neckSnapKnockout(level: Int): Int = 400 - 12 * (level - 1)

    /** Speed of a thrown arrow; catching starts at level 10, a full bow shot is 3. */
    fun arrowThrowSpeed(level: Int): Float = 2f + 0.08f * (level - 10).coerceAtLeast(0)

    /** Base damage of a thrown arrow; a bow arrow's is 2. */
    fun arrowThrowDamage(level: Int): Double = 1.0 + 0.1 * (level - 10).coerceAtLeast(0)
}
