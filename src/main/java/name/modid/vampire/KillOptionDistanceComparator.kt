/*
 * Orders kill options by distance, nearest first, as sendKillOptions sorts them.
 */
package name.modid.vampire

import kotlin.comparisons.compareValues

class KillOptionDistanceComparator : Comparator<KillOption> {
    override fun compare(a: KillOption, b: KillOption): Int = compareValues(a.distance, b.distance)
}
