package name.modid.vampire

/**
 * Blood storage for non-player entities, read and written by [Blood]. Players use their
 * food level instead.
 */
interface BloodHolder {
    /**
     * Values above the current max are read as the max by Blood.get.
     */
    fun tvdGetBlood(): Float

    /** Negative means "not initialised yet"; Blood.get then falls back to the max. */
    fun tvdSetBlood(blood: Float)
}
