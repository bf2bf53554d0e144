/*
 * Tracks every vampire player in the client world each tick and keeps, per player, a short
 * position trail and a 0..1 strength. The strength rises while the player moves fast and decays
 * otherwise. For the local player that strength becomes localRush, which the overlays and the
 * looping WindSound read. While rushing, it also plays whoosh sounds at most once per cooldown and
 * spawns particles through kickUp. trail() lets callers fetch a visible trail, and clear() drops
 * all state and stops the wind.
 */
package name.modid.client

import name.modid.vampire.ModSounds
import name.modid.vampire.Vampirism
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_1101
import net.minecraft.class_1113
import net.minecraft.class_1657
import net.minecraft.class_2338
import net.minecraft.class_2388
import net.minecraft.class_2398
import net.minecraft.class_243
import net.minecraft.class_2464
import net.minecraft.class_310
import net.minecraft.class_3419
import kotlin.math.sqrt

/** Client-side movement effects for vampire speed: afterimage trails, whoosh sounds,
 *  kicked-up particles and a looping wind sound. */
@Environment(EnvType.CLIENT)
object VampireSpeedEffects {
    /**
     * Compared with the horizontal distance between the field_6014/field_5969 coordinates and the
     * current ones.
     */
    private const val RUSH_SPEED = 0.42
    /**
     * Maximum number of positions kept per trail.
     */
    const val TRAIL = 4
    /**
     * Whoosh cooldown, counted on the ticks clock.
     */
    private const val WHOOSH_COOLDOWN = 30

    class Trail {
        /**
         * Ordered newest first. lastWhoosh starts far in the past so that the first rush whooshes
         * at once.
         */
        val positions = ArrayDeque<class_243>()
        var strength = 0f
        var lastWhoosh = -1000
    }

    /**
     * Keyed by method_5628 id. tick prunes it each tick to the players it saw.
     */
    private val trails = HashMap<Int, Trail>()
    private var ticks = 0

    /** Looping wind bound to a player; volume and pitch ease toward the local rush. */
    private class WindSound(private val player: class_1657) : class_1101(
        ModSounds.VAMPIRE_WIND, class_3419.field_15248, class_1113.method_43221()
    ) {
        init {
            field_5446 = true
            field_5451 = 0
            field_5442 = 0.01f
            field_18936 = true
        }

        /**
         * When the player is removed, the sound stops. Otherwise field_5442 moves 25% of the way
         * toward localRush·0.55 each call; for example, 0.01 toward 0.55 becomes 0.145. field_5441
         * ranges from 0.9 to 1.2.
         */
        override fun method_16896() {
            if (player.method_31481()) {
                method_24876()
                return
            }
            val target = localRush * 0.55f
            field_5442 += (target - field_5442) * 0.25f
            field_5441 = 0.9f + localRush * 0.3f
            if (localRush <= 0f && field_5442 < 0.02f) method_24876()
        }
    }

    /**
     * Holds the last started wind instance, so only one is tracked at a time.
     */
    private var wind: WindSound? = null

    /** The local player's eased rush output (0..1) — read by the overlays every frame. */
    var localRush = 0f
        private set

    fun tick(mc: class_310) {
        ticks++
        val level = mc.field_1687
        // With no world, only the trails are cleared. localRush and the wind are left untouched.
        if (level == null) { trails.clear(); return }
        val seen = HashSet<Int>()

        for (player in level.method_18456()) {
            // Non-vampires and players for whom method_7325 is true are skipped. retainAll then
            // drops any trail they had.
            if (!Vampirism.isVampire(player) || player.method_7325()) continue
            seen.add(player.method_5628())
            val trail = trails.getOrPut(player.method_5628()) { Trail() }

            val vx = player.method_23317() - player.field_6014
            val vz = player.method_23321() - player.field_5969
            val speed = sqrt(vx * vx + vz * vz)
            // Rushing is ruled out whenever method_5765 or method_6128 is true, however fast the
            // player moves.
            val rushing = speed > RUSH_SPEED && !player.method_5765() && !player.method_6128()
            if (rushing) {
                // Three rushing ticks saturate the strength: 0.34, 0.68, then 1.02, which clamps
                // to 1.
                trail.strength = (trail.strength + 0.34f).coerceAtMost(1f)
                trail.positions.addFirst(player.method_19538())
                while (trail.positions.size > TRAIL) trail.positions.removeLast()
                if (ticks - trail.lastWhoosh > WHOOSH_COOLDOWN) {
                    trail.lastWhoosh = ticks
                    whoosh(player)
                }
                kickUp(player, vx, vz)
            } else {
                // From 1, decay takes 9 ticks to reach 0. Meanwhile one position is dropped per
                // tick, so a full trail of 4 empties first.
                trail.strength = (trail.strength - 0.12f).coerceAtLeast(0f)
                if (trail.strength <= 0f) {
                    trail.positions.clear()
                } else if (trail.positions.isNotEmpty()) {
                    trail.positions.removeLast()
                }
            }
            if (player === mc.field_1724) localRush = trail.strength
        }
        trails.keys.retainAll(seen)
        // Forces localRush to zero whenever the local player was not tracked this tick.
        if (mc.field_1724?.method_5628() !in seen) localRush = 0f

        // Wind follows the local vampire while the rush is on — one looping instance at a
        // time; a new one starts only once the previous has stopped.
        val me = mc.field_1724 ?: return
        // Needs at least two consecutive rushing ticks, because 0.68 is the first strength above
        // 0.5.
        if (localRush > 0.5f) {
            // Returns without starting a new instance while the current one's method_4793 is
            // false.
            wind?.let { if (!it.method_4793()) return }
            val new = WindSound(me)
            mc.method_1483().method_4873(new)
            wind = new
        }
    }

    /**
     * Returns null for untracked players and for trails that have faded out or hold no positions.
     */
    fun trail(player: class_1657): Trail? =
        trails[player.method_5628()]?.takeIf { it.strength > 0f && it.positions.isNotEmpty() }

    /** Two layered local sounds at the player: the rush itself and a softer air layer,
     *  both at the same pitch. */
    private fun whoosh(player: class_1657) {
        val level = player.method_37908()
        // One random pitch is shared by both layers so they stay in tune.
        val pitch = 0.9f + level.field_9229.method_43057() * 0.25f
        level.method_8486(player.method_23317(), player.method_23318() + 1.0, player.method_23321(),
            ModSounds.VAMPIRE_RUSH, class_3419.field_15248, 0.9f, pitch, false)
        level.method_8486(player.method_23317(), player.method_23318() + 1.0, player.method_23321(),
            ModSounds.VAMPIRE_RUSH_AIR, class_3419.field_15248, 0.6f, pitch, false)
    }

    /** Ground reacts to the rush: kicked block dust, splashes over fluid or in water, and
     *  an occasional cloud puff behind the player. All client-local particles. */
    private fun kickUp(player: class_1657, vx: Double, vz: Double) {
        val level = player.method_37908()
        val random = level.field_9229
        // Samples the block 0.2 below the player's feet.
        val below = class_2338.method_49637(player.method_23317(), player.method_23318() - 0.2, player.method_23321())
        val floor = level.method_8320(below)
        // Unit vector opposite to the horizontal motion. kickUp only runs while rushing, so this
        // motion is never zero length.
        val back = class_243(-vx, 0.0, -vz).method_1029()
        // Dust is spawned unless the block's render type is field_11455.
        if (floor.method_26217() != class_2464.field_11455) {
            // Block dust for any visible block under the player.
            repeat(3) {
                level.method_8406(
                    class_2388(class_2398.field_11217, floor),
                    player.method_23317() + (random.method_43058() - 0.5) * player.method_17681(),
                    player.method_23318() + 0.1,
                    player.method_23321() + (random.method_43058() - 0.5) * player.method_17681(),
                    back.field_1352 * 1.5, 0.8 + random.method_43058() * 0.6, back.field_1350 * 1.5
                )
            }
        }
        // Splashes are spawned when fluid lies under the player or when method_5799 is true.
        if (!level.method_8316(below).method_15769() || player.method_5799()) {
            repeat(4) {
                level.method_8406(
                    class_2398.field_11202,
                    player.method_23317() + (random.method_43058() - 0.5) * 0.8, player.method_23318() + 0.1,
                    player.method_23321() + (random.method_43058() - 0.5) * 0.8,
                    back.field_1352 * 0.4, 0.3, back.field_1350 * 0.4
                )
            }
        }
        // Whether the puff spawns depends on random.method_43048(2), so it appears on some ticks
        // only.
        if (random.method_43048(2) == 0) {
            level.method_8406(
                class_2398.field_11204,
                player.method_23317() + back.field_1352 * 0.6,
                player.method_23318() + 0.3 + random.method_43058() * 1.2,
                player.method_23321() + back.field_1350 * 0.6,
                back.field_1352 * 0.08, 0.0, back.field_1350 * 0.08
            )
        }
    }

    /**
     * Resets all trails and localRush, and stops the wind through the sound manager.
     */
    fun clear() {
        trails.clear()
        localRush = 0f
        wind?.let { class_310.method_1551().method_1483().method_4870(it) }
        wind = null
    }
}
