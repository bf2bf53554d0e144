package name.modid.vampire

/**
 * How old a vampire is, measured in days. Each tier carries its own stat bonuses and powers.
 */
enum class AgeTier(
    /** Minimum days required to reach this tier. */
    val minDays: Int,
    /** Lang-key fragment for this tier. */
    val key: String,
    val healthBonus: Double,
    val attackBonus: Double,
    val statMultiplier: Double,
    val stakeReduction: Float,
    /** Seconds of "bad taste"; `0` = no such power. */
    val badTasteSeconds: Int,
    val extraRegen: Float,
    val strongerImmortality: Boolean,
    val knowledgeable: Boolean,
) {
    /**
     * Declaration order matters. next, stakeSeconds and sunMultiplier come from ordinal, so
     * ANCIENT (ordinal 4) gets 8 stake seconds and a 2.0 sun multiplier.
     */
    FRESHLY_TURNED(0, "fresh", 0.0, 0.0, 1.0, 0.0f, 0, 0.0f, false, false),
    EXPERIENCED(10, "experienced", 3.0, 3.0, 1.0, 0.0f, 0, 0.0f, false, false),
    VETERAN(25, "veteran", 5.0, 4.0, 1.1, 0.0f, 0, 0.0f, false, false),
    ELDER(60, "elder", 7.0, 6.0, 1.1, 3.0f, 30, 0.0f, false, false),
    ANCIENT(100, "ancient", 12.0, 10.0, 1.25, 3.0f, 15, 1.0f, true, true);

    /** The Trickster power: any tier with a bad-taste duration. */
    val trickster: Boolean get() = badTasteSeconds > 0

    /** The next tier up, or `null` for the oldest tier. */
    val next: AgeTier? get() = entries.getOrNull(ordinal + 1)

    /** Stake duration in seconds, one more per tier. */
    val stakeSeconds: Int get() = 4 + ordinal

    /** Sun multiplier, growing by a quarter per tier. */
    val sunMultiplier: Float get() = 1f + 0.25f * ordinal

    companion object {
        /**
         * Entries must stay sorted by ascending minDays so last{} picks the highest tier reached:
         * 30 days gives VETERAN. Negative days match nothing and throw.
         */
        fun forDays(days: Int): AgeTier = entries.last { days >= it.minDays }
    }
}
