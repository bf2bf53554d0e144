package name.modid.vampire

import kotlin.comparisons.compareValues

class VampireCompulsionSendKillOptionsInlinedSortedByClosure<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as SendKillOptionsOption).distance, (b as SendKillOptionsOption).distance)
}
