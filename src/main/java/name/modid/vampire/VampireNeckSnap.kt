package name.modid.vampire

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents
import net.minecraft.class_1299
import net.minecraft.class_1309
import net.minecraft.class_1439
import net.minecraft.class_1657
import net.minecraft.class_2561
import net.minecraft.class_3222
import net.minecraft.class_3417
import net.minecraft.class_3419
import net.minecraft.server.MinecraftServer

import java.util.UUID

/**
 * Neck snap: the victim is frozen and pinned to the vampire for [DURATION] ticks; the snap
 * lands at [SNAP_TICK]. A vampire victim is knocked out instead of killed.
 */
object VampireNeckSnap {

    /** The strike animation's total length. */
    const val DURATION = 16

    /** Tick at which the grab lands. */
    const val GRAB_TICK = 4

    /** Tick of the crack and the twist. */
    const val SNAP_TICK = 9

    /** Above this resistance-to-strength ratio the victim is too strong to snap. */
    private const val MAX_RATIO = 0.6f

    /** One snap in progress: the victim stays frozen until it finishes. */
    private class Snap(val victim: class_1309, val behind: Boolean, val start: Int)

    /**
     * Keyed by the vampire's UUID, so a vampire has at most one snap in progress at a time.
     */
    private val snaps = HashMap<UUID, Snap>()

    fun register() {
        ServerTickEvents.END_SERVER_TICK.register { server -> tick(server) }
    }

    fun isActive(player: class_1657): Boolean = snaps.containsKey(player.method_5667())

    /**
     * Starts a neck snap on [victim]. Returns whether the ability was used.
     */
    fun use(vampire: class_3222, victim: class_1309): Boolean {
        if (Vampirism.hasState(vampire, 1)) {
            VampireAbilities.message(vampire, "too_weak_desiccated")
            return false
        }
        if (victim.method_6113()) {
            VampireAbilities.message(vampire, "cant_snap_sleeping")
            return false
        }
        // These types also carry the two highest resistances in VampirePower.
        if (victim.method_5864() in UNSNAPPABLE) {
            VampireAbilities.message(vampire, "cant_snap")
            return false
        }
        // Iron golems fight back instead.
        if (victim is class_1439) {
            victim.method_6121(vampire)
            victim.method_5980(vampire)
            VampireAbilities.message(vampire, "golem_neck")
            return true
        }
        // Checked after the golem case, so golems always fight back, however strong they are. A
        // ratio of exactly MAX_RATIO still allows the snap.
        if (VampirePower.ratio(vampire, victim) > MAX_RATIO) {
            VampireAbilities.message(vampire, "too_strong_to_snap", victim.method_5476())
            return false
        }
        // Already held: can't be grabbed.
        if (BloodFeeding.isHeld(victim)) return false

        val behind = VampireAbilities.isBehind(vampire, victim)
        // The start is the server tick count. tick() measures elapsed ticks from it.
        snaps[vampire.method_5667()] = Snap(victim, behind, vampire.field_13995.method_3780())
        // Every path that ends a snap goes through finish, which unfreezes the victim again.
        BloodFeeding.freeze(victim)
        ArrowCatching.dropHeld(vampire)
        VampireAbilities.sendAction(vampire, victim, VampireAbilities.ACTION_NECK_SNAP, 0, if (behind) VampireAbilities.FLAG_BEHIND else 0)
        return true
    }

    private fun tick(server: MinecraftServer) {
        if (snaps.isEmpty()) return
        val now = server.method_3780()
        // Iterates over a copy because finish removes entries from the map during the loop.
        for ((id, snap) in snaps.entries.toList()) {
            val vampire = server.method_3760().method_14602(id)
            val victim = snap.victim
            // If the vampire is gone, dead or unable to act, the snap ends early and the victim is
            // released, even before SNAP_TICK.
            if (vampire == null || !vampire.method_5805() || VampireConditions.cannotAct(vampire)) {
                finish(id, snap)
                continue
            }
            // The checks below use ==, so the grab sound and the snap each fire on one tick only.
            val t = now - snap.start
            // The victim is pinned to the vampire until the snap.
            if (victim.method_5805() && t <= SNAP_TICK) {
                // Close the gap over the grab ticks, then hold it.
                val gap = if (t < GRAB_TICK) {
                    // The gap shrinks linearly: 0.25 at t=0, 0.14 at t=2, 0.085 at t=3. From
                    // GRAB_TICK on, the else branch holds it at 0.03.
                    0.25 - 0.22 * t / GRAB_TICK
                } else {
                    0.03
                }
                VampireAbilities.pin(vampire, victim, snap.behind, gap)
            }
            if (t == GRAB_TICK && victim.method_5805()) {
                vampire.method_37908().method_43128(
                    null, victim.method_23317(), victim.method_23320(), victim.method_23321(),
                    class_3417.field_14999, class_3419.field_15248, 0.7f, 0.8f,
                )
            }
            if (t == SNAP_TICK && victim.method_5805()) {
                // The snap is skipped if the victim died before this exact tick.
                snap(vampire, victim)
            }
            // The entry stays until DURATION even after the victim dies, so isActive stays true
            // for the whole animation.
            if (t >= DURATION) {
                finish(id, snap)
            }
        }
    }

    private fun finish(id: UUID, snap: Snap) {
        snaps.remove(id)
        BloodFeeding.unfreeze(snap.victim)
    }

    private fun snap(vampire: class_3222, victim: class_1309) {
        val world = vampire.method_51469()
        world.method_43128(
            null, victim.method_23317(), victim.method_23320(), victim.method_23321(),
            class_3417.field_15069, class_3419.field_15248, 1.2f, 0.5f,
        )
        world.method_43128(
            null, victim.method_23317(), victim.method_23320(), victim.method_23321(),
            class_3417.field_15075,
            class_3419.field_15248, 1.2f, 0.4f,
        )
        world.method_43128(
            null, victim.method_23317(), victim.method_23320(), victim.method_23321(),
            class_3417.field_15109, class_3419.field_15248, 1.0f, 0.5f,
        )

        // Only vampire players are knocked out instead of killed. The knockout length comes from
        // the victim's own level.
        if (victim is class_3222 && Vampirism.isVampire(victim)) {
            val data = Vampirism.data(victim)
            VampireConditions.knockOut(victim, VampireStats.neckSnapKnockout(data.level), false)
            victim.method_43496(class_2561.method_43471("message.tvd-vampires.neck_snapped_vampire"))
            VampireAbilities.message(vampire, "neck_snapped_vampire_done", victim.method_5476())
            return
        }

        // The head is twisted before the damage, so the pose is already set when the victim dies.
        twistHead(victim)
        victim.method_5643(VampireCombat.source(victim, VampireCombat.NECK_SNAP, vampire), Float.MAX_VALUE)
    }

    /** Turns the victim's head around relative to its body. */
    fun twistHead(victim: class_1309) {
        // The offset is 165 degrees from the body's angle, not a full half turn.
        victim.field_6241 = victim.field_6283 + 165f
        victim.field_6259 = victim.field_6241
        victim.method_36457(25f)
    }

    private val UNSNAPPABLE: Set<class_1299<*>> = setOf(class_1299.field_6119, class_1299.field_6116)
}
