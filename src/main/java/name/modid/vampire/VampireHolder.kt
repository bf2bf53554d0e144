package name.modid.vampire

/** Gives access to the holder's [VampireData]. */
interface VampireHolder {
    /**
     * Returns the VampireData kept for this holder.
     */
    fun tvdVampireData(): VampireData
}
