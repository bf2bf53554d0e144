package name.modid.client

import name.modid.vampire.BloodFeeding
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_310

/**
 * Tracks active feeds and pushes on the client, built from server
 * state events. Timing is counted in client ticks; now() adds the
 * partial tick so the renderer can interpolate.
 *
 * state: 1 = latch, 2 = sip, 3 = pushed off, anything else ends the feed
 *
 * flags bit0: vampire is behind the victim
 * flags bit1: victim is sleeping
 */
@Environment(EnvType.CLIENT)
object FeedAnimations {

    @Environment(EnvType.CLIENT)
    class Feed(
        val vampireId: Int,
        val victimId: Int,
        val behind: Boolean,
        val sleeping: Boolean,
        val startTick: Float,
    ) {
        /**
         * Far enough in the past that gulp() stays 0 until the first real sip.
         */
        var lastSipTick: Float = -1000f
    }

    private var ticks = 0

    val byVampire = HashMap<Int, Feed>()

    val byVictim = HashMap<Int, Feed>()

    val pushedAt = HashMap<Int, Float>()

    val staggeredAt = HashMap<Int, Float>()

    fun now(): Float = ticks + class_310.method_1551().method_1488()

    fun tick() {
        ticks++
        val cutoff = ticks - PUSH_TICKS
        // Drops push and stagger marks older than PUSH_TICKS; shove() already ignores them by
        // then. For example, a push at tick 100 is removed once ticks reaches 111.
        pushedAt.values.removeIf { it < cutoff }
        staggeredAt.values.removeIf { it < cutoff }
    }

    fun clear() {
        byVampire.clear()
        byVictim.clear()
        pushedAt.clear()
        staggeredAt.clear()
    }

    fun handle(vampireId: Int, victimId: Int, state: Int, flags: Int) {
        // Whole ticks only; the renderer adds the partial tick through now().
        val now = ticks.toFloat()
        val behind = flags and BloodFeeding.FLAG_BEHIND != 0
        val sleeping = flags and BloodFeeding.FLAG_SLEEPING != 0
        when (state) {
            BloodFeeding.ANIM_GRAB -> put(Feed(vampireId, victimId, behind, sleeping, now))
            BloodFeeding.ANIM_SIP -> {
                // A sip without a matching latch starts one that is already fully reached
                val feed = byVampire[vampireId]?.takeIf { it.victimId == victimId }
                    ?: Feed(vampireId, victimId, behind, sleeping, now - 20f).also { put(it) }
                feed.lastSipTick = now
            }
            BloodFeeding.ANIM_PUSHED -> {
                remove(vampireId)
                // The victim gets the push pose and the vampire gets the stagger pose, both timed
                // from this tick.
                pushedAt[victimId] = now
                staggeredAt[vampireId] = now
            }
            else -> remove(vampireId)
        }
    }

    private fun put(feed: Feed) {
        // Clears the vampire's previous feed first so byVictim doesn't keep a stale entry for the
        // old victim.
        remove(feed.vampireId)
        byVampire[feed.vampireId] = feed
        byVictim[feed.victimId] = feed
    }

    private fun remove(vampireId: Int) {
        val feed = byVampire.remove(vampireId) ?: return
        byVictim.remove(feed.victimId)
    }

    const val PUSH_TICKS = 10.0f
}
