package name.modid.vampire

/**
 * How much blood a mob carries, and — for the things that fight back — how hard they
 * are to drain.
 */
data class BloodProfile(
    val maxBlood: Float,
    val resistance: Float?,
)
