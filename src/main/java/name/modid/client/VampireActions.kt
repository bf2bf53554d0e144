package name.modid.client

import kotlin.jvm.JvmStatic

import name.modid.item.ModItems
import name.modid.vampire.VampireAbilities
import name.modid.vampire.VampireNeckSnap
import name.modid.vampire.VampireRip
import name.modid.vampire.VampireStakes
import name.modid.vampire.VampireTurning
import name.modid.vampire.Vampirism

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_1297
import net.minecraft.class_1299
import net.minecraft.class_1306
import net.minecraft.class_1309
import net.minecraft.class_1657
import net.minecraft.class_1799
import net.minecraft.class_2390
import net.minecraft.class_243
import net.minecraft.class_310

import org.joml.Vector3f

/**
 * Singleton tracker for active vampire actions on the client. Fed through [handle] and ticked
 * from the client tick loop, similar to [FeedAnimations].
 *
 *  - `byActor`  : map of actor entity id -> the action that entity is currently performing.
 *  - `byTarget` : map of target entity id -> the action currently affecting them.
 */
@Environment(EnvType.CLIENT)
object VampireActions {

    /** One in-progress vampire action as seen by the client. */
    @Environment(EnvType.CLIENT)
    class Action(
        val type: Int,
        val actorId: Int,
        val targetId: Int,
        val outcome: Int,
        val behind: Boolean,
        val sleeping: Boolean,
        val start: Float,
    ) {
        /**
         * Age grows with the same clock as FeedAnimations.now(). The expiry checks use a strict
         * ">", so an action is still tracked when its age exactly equals its length.
         */
        fun age(now: Float): Float = now - start
        /**
         * Filled by trophy() on the first call at or after RIP_TICK and reused afterwards. Any
         * fallback item chosen then is kept for the rest of the action.
         */
        var trophy: class_1799? = null
    }

    /** How long an action stays tracked for its actor, by action type. */
    private fun lengthOf(type: Int): Float = when (type) {
        // Durations use the same units as FeedAnimations.now(). Any type not listed here falls
        // back to 10.
        VampireAbilities.ACTION_HEART_RIP -> 44f
        VampireAbilities.ACTION_NECK_SNAP -> 18f
        VampireAbilities.ACTION_STAKE -> 14f
        VampireAbilities.ACTION_SHARE_BLOOD -> 30f
        VampireAbilities.ACTION_DEFLECT -> 9f
        VampireAbilities.ACTION_ARROW_BLOCK -> 8f
        VampireAbilities.ACTION_BACK_STAB -> 16f
        VampireAbilities.ACTION_COUNTER_STAKE -> 18f
        VampireAbilities.ACTION_SELF_STAKE -> 18f
        else -> 10f
    }

    /**
     * Per-target linger duration. Defaults to [lengthOf] plus a recovery tail; a few
     * type/outcome combinations release the target sooner.
     */
    private fun targetLengthOf(action: Action): Float = when {
        // Rib and iron outcomes release the target after 20, instead of the default 74 (44 + 30).
        action.type == VampireAbilities.ACTION_HEART_RIP && (action.outcome == VampireRip.OUTCOME_RIB || action.outcome == VampireRip.OUTCOME_IRON) -> 20f
        action.type == VampireAbilities.ACTION_DEFLECT -> 9f
        // A missed back stab holds the target for 14, instead of 46 (16 + 30).
        action.type == VampireAbilities.ACTION_BACK_STAB && action.outcome == VampireAbilities.BACK_STAB_MISS -> 14f
        else -> lengthOf(action.type) + 30f   // victim recovery tail
    }

    val byActor  = HashMap<Int, Action>()
    /**
     * Holds the same Action instance as byActor. The two maps expire on different lengths, so a
     * target entry usually outlives its actor entry.
     */
    val byTarget = HashMap<Int, Action>()
    /**
     * Blood overlay timeline: invisible before [from], fully visible until the last [fade]
     * ticks before [until], during which it fades out.
     */
    @Environment(EnvType.CLIENT)
    private class Stain(val from: Float, val until: Float, val fade: Float) {
        // The "now >= until" branch runs first, so a fade of 0 never reaches the division. If fade
        // exceeds until - from, the stain already starts below full alpha.
        fun alpha(now: Float) = when {
            now < from             -> 0f
            now >= until           -> 0f
            now > until - fade     -> (until - now) / fade
            else                   -> 1f
        }
    }
    /**
     * Counted from RIP_TICK, not from the action start. The last 70 of these 220 fade out.
     */
    private const val HAND_BLOOD_TICKS = 220f
    private const val HAND_BLOOD_FADE = 70f
    private const val WRIST_BLOOD_TICKS = 140f
    private const val WRIST_BLOOD_FADE = 60f
    /**
     * Keyed by entity id, so each entity has at most one stain and a newer heart rip replaces the
     * older one.
     */
    private val handStains  = HashMap<Int, Stain>()
    /** Like [handStains] but for the wrist; set by type 4 actions and kept fresh in [tick]. */
    private val wristStains = HashMap<Int, Stain>()
    /** Per-actor start time of the mouth blood overlay; the wipe follows [MOUTH_BLOOD_TICKS] later. */
    const val MOUTH_BLOOD_TICKS = 100f   // 5 s before the wipe
    const val WIPE_TICKS = 14f
    /**
     * Each value is the overlay start time. The entry is dropped 114 (100 + 14) after it.
     */
    private val mouthStains = HashMap<Int, Float>()
    /** Tracks which actions have already shaken the camera so we don't re-fire each tick. */
    private val shaken  = HashSet<String>()
    /** Entity ids flagged as ribless. */
    val ribless = HashSet<Int>()

    /** Apply an incoming action. Mutates both [byActor] and [byTarget]. */
    fun handle(actorId: Int, targetId: Int, type: Int, outcome: Int, flags: Int) {
        // Read once so the action and its stains all share one timestamp.
        val now = FeedAnimations.now()
        // Type 8 only starts the mouth blood overlay; it is not tracked as an action.
        if (type == VampireAbilities.ACTION_MOUTH_BLOOD) {
            // A repeat overwrites the start time, which restarts both the overlay and the wipe.
            mouthStains[actorId] = now
            return
        }
        val action = Action(type, actorId, targetId, outcome,
            behind = (flags and VampireAbilities.FLAG_BEHIND) != 0,
            sleeping = (flags and VampireAbilities.FLAG_SLEEPING) != 0,
            start = now)
        // Replaces any earlier action of this actor. That action's target entry stays until it
        // expires on its own.
        byActor[actorId] = action
        // A negative id means there is no target. Self-targeted actions are kept out of byTarget,
        // so the actor never also gets the target-side shake.
        if (targetId >= 0 && targetId != actorId) byTarget[targetId] = action
        when (type) {
            VampireAbilities.ACTION_HEART_RIP -> {
                // Hands get bloody unless the outcome is 2.
                if (outcome != VampireRip.OUTCOME_IRON) {
                    // Starts one tick after the pierce and runs 220 past the rip.
                    handStains[actorId] = Stain(
                        from  = now + VampireRip.PIERCE_TICK + 1,
                        until = now + VampireRip.RIP_TICK + HAND_BLOOD_TICKS,
                        fade  = HAND_BLOOD_FADE)
                }
            }
            VampireAbilities.ACTION_SHARE_BLOOD -> {
                // The 30 equals the share-blood action length, so the stain lasts 140 past the end
                // of the action.
                wristStains[actorId] = Stain(
                    from  = now + VampireTurning.BITE_TICK,
                    until = now + 30 + WRIST_BLOOD_TICKS,
                    fade  = WRIST_BLOOD_FADE)
            }
        }
    }

    /**
     * Also drops the ribless set and the shake dedupe keys, so shakes can fire again for new
     * actions.
     */
    fun clear() {
        byActor.clear(); byTarget.clear(); handStains.clear(); wristStains.clear()
        mouthStains.clear(); shaken.clear(); ribless.clear()
    }

    /** Tick loop. Call once per client tick. */
    fun tick(mc: class_310) {
        val now = FeedAnimations.now()
        // Drop expired entries.
        byActor.values.removeIf { it.age(now) > lengthOf(it.type) }
        byTarget.values.removeIf { it.age(now) > targetLengthOf(it) }
        // Alpha is already 0 at until, so removing the entry a tick later causes no visible
        // change.
        handStains.values.removeIf { it.until < now }
        wristStains.values.removeIf { it.until < now }
        // Mouth blood plus the wipe that follows it.
        mouthStains.values.removeIf { now - it > MOUTH_BLOOD_TICKS + WIPE_TICKS }
        // Without a level, expiry still runs, but the refresh, shakes and drips are skipped.
        val lvl = mc.field_1687 ?: return
        // Keep the wrist stain fresh on players whose vampire data has flag 16.
        for (player in lvl.method_18456()) {
            // While the flag holds, until slides forward every tick, so the stain never fades.
            // Once it clears, the stain fades over the last 60 of 140. coerceAtMost keeps an
            // earlier from, and it pulls a future from forward to now.
            if (Vampirism.data(player).has(16)) {
                val cur = wristStains[player.method_5628()]
                wristStains[player.method_5628()] = Stain(
                    from  = cur?.from?.coerceAtMost(now) ?: now,
                    until = now + WRIST_BLOOD_TICKS,
                    fade = WRIST_BLOOD_FADE,
                )
            }
        }
        // Camera shake on action hit-frames. We key the dedupe set by start, so two actions
        // started near each other both fire independently.
        val localPlayer = mc.field_1724 ?: return
        byActor[localPlayer.method_5628()]?.let { action ->
            when (action.type) {
                VampireAbilities.ACTION_HEART_RIP -> {
                    // Each shake fires on the first tick its age reaches the hit tick. Later ticks
                    // find the key already in shaken.
                    shakeOnce(action, action.age(now), "pierce", VampireRip.PIERCE_TICK, 2.2f)
                    shakeOnce(action, action.age(now), "rip", VampireRip.RIP_TICK, 3.0f)
                }
                VampireAbilities.ACTION_NECK_SNAP -> {
                    // Two-phase jolt: a light one at the grab, a heavier one at the snap.
                    shakeOnce(action, action.age(now), "grab", VampireNeckSnap.GRAB_TICK, 0.8f, ticks = 4)
                    shakeOnce(action, action.age(now), "snap", VampireNeckSnap.SNAP_TICK, 3.2f, ticks = 8)
                }
                VampireAbilities.ACTION_STAKE -> shakeOnce(action, action.age(now), "stake", VampireStakes.STAKE_HIT_TICK, 1.6f)
                VampireAbilities.ACTION_DEFLECT -> {
                    // Deflect shakes at age 1, lightly, for 3 ticks.
                    shakeOnce(action, action.age(now), "block", 1, 0.7f, ticks = 3)
                }
                VampireAbilities.ACTION_BACK_STAB -> shakeOnce(action, action.age(now), "stab", VampireStakes.BACK_STAB_HIT_TICK, 1.8f)
                VampireAbilities.ACTION_COUNTER_STAKE -> {
                    shakeOnce(action, action.age(now), "counter", VampireStakes.COUNTER_HIT_TICK, 2.4f)
                }
                VampireAbilities.ACTION_SELF_STAKE -> {
                    shakeOnce(action, action.age(now), "self", VampireStakes.SELF_HIT_TICK, 3.0f, ticks = 8)
                }
                // Other action types don't shake the camera.
            }
        }
        byTarget[localPlayer.method_5628()]?.let { action ->
            val age = action.age(now)
            // The suffix keeps this key apart from the actor-side keys of the same start time.
            val key = "${action.start}:hit"
            val dip = when (action.type) {
                VampireAbilities.ACTION_HEART_RIP -> VampireRip.PIERCE_TICK
                VampireAbilities.ACTION_NECK_SNAP -> VampireNeckSnap.SNAP_TICK
                VampireAbilities.ACTION_BACK_STAB -> VampireStakes.BACK_STAB_HIT_TICK
                else -> null   // no shake for the target
            }
            // The strength (2.5) and duration (7) are the same for every type. Only the hit tick
            // differs.
            if (dip != null && age >= dip && key !in shaken) {
                shaken.add(key); CameraShake.start(2.5f, 7)
            }
        }
        // Bound growth of the dedupe set, keeping the keys of actions still running.
        if (shaken.size > 64) shaken.removeIf { k -> (byActor.values + byTarget.values).none { k.startsWith("${it.start}:") } }

        // Every 3 ticks, drip blood from the main hand of each player whose hand is visibly bloody.
        if (lvl.method_8510() % 3L == 0L) {
            for (eid in handStains.keys) {
                // With the 70-tick fade, alpha falls below 0.35 for the last 24.5 ticks, so drips
                // stop before the stain vanishes.
                if (handBlood(eid) < 0.35f) continue
                // Ids that are not a loaded player are skipped. Their stain stays until it
                // expires.
                val player = lvl.method_8469(eid) as? class_1657 ?: continue
                val pos = handPosition(player, player.method_6068())
                lvl.method_8406(DRIP, pos.field_1352, pos.field_1351, pos.field_1350, 0.0, -0.05, 0.0)
            }
        }
        // Wrist drips every 7 ticks from the off hand — a sparser, steadier drip.
        if (lvl.method_8510() % 7L == 0L) {
            for (eid in wristStains.keys) {
                // Alpha falls below 0.5 for the last 30 of the 60-tick fade.
                if (wristBlood(eid) < 0.5f) continue
                val player = lvl.method_8469(eid) as? class_1657 ?: continue
                val pos = handPosition(player, player.method_6068().method_5928())
                lvl.method_8406(DRIP, pos.field_1352, pos.field_1351, pos.field_1350, 0.0, -0.05, 0.0)
            }
        }
    }

    /** Returns an approximate world-space position of the requested hand on [player]. */
    private fun handPosition(player: class_1657, side: class_1306): class_243 {
        // The yaw is converted from degrees. The lateral and forward vectors below are
        // perpendicular, since (-cos, -sin)·(-sin, cos) = 0.
        val yaw  = Math.toRadians(player.field_6283.toDouble())
        // Flips the 0.38 lateral offset between the two sides. Only one side value counts as
        // positive.
        val sideSign = if (side == class_1306.field_6183) 1.0 else -1.0
        // Offset to the chosen side and slightly forward of the body, 0.72 above the feet.
        val lateral = class_243(-Math.cos(yaw), 0.0, -Math.sin(yaw)).method_1021(0.38 * sideSign)
        val forward = class_243(-Math.sin(yaw), 0.0, Math.cos(yaw)).method_1021(0.1)
        return player.method_19538().method_1019(lateral).method_1019(forward).method_1031(0.0, 0.72, 0.0)
    }

    /** 0..1 hand stain alpha of [entityId]. */
    @JvmStatic
    @JvmName("handBlood")
    fun handBlood(entityId: Int): Float = handStains[entityId]?.alpha(FeedAnimations.now()) ?: 0f

    /** 0..1 wrist stain alpha of [entityId]. */
    @JvmStatic
    @JvmName("wristBlood")
    fun wristBlood(entityId: Int): Float = wristStains[entityId]?.alpha(FeedAnimations.now()) ?: 0f

    /** 0..1 stain on the lip decal. */
    fun mouthBlood(entityId: Int): Float {
        // Without a stored start, no blood is shown.
        val s = mouthStains[entityId] ?: return 0f
        val t = FeedAnimations.now() - s
        // Hold at full alpha until 30% into the wipe, then fade out over the next 60% of it.
        return when {
            // Fully visible until t = 104.2, reaching 0 at 112.6, before the entry is dropped at
            // 114.
            t < MOUTH_BLOOD_TICKS + WIPE_TICKS * 0.3f -> 1f
            else -> (1f - (t - MOUTH_BLOOD_TICKS - WIPE_TICKS * 0.3f) /
                          (WIPE_TICKS * 0.6f)).coerceIn(0f, 1f)
        }
    }

    /** 0..1 progress of the mouth wipe, which runs for [WIPE_TICKS] ticks after
     *  [MOUTH_BLOOD_TICKS]. Returns `null` outside that window. */
    fun wipe(entityId: Int): Float? {
        val s = mouthStains[entityId] ?: return null
        // The range is inclusive, so this returns exactly 1.0 at t = 14.
        val t = FeedAnimations.now() - s - MOUTH_BLOOD_TICKS
        return if (t in 0f..WIPE_TICKS) t / WIPE_TICKS else null
    }

    /** Whether [entity]'s hand stain is currently visible. */
    fun isBloody(entity: class_1297): Boolean = handBlood(entity.method_5628()) > 0f

    /** Returns the trophy held by [entity] during a type 1 action from tick 13 on; empty otherwise.
     *  The stack is cached on the action once created. */
    @JvmStatic
    @JvmName("trophy")
    fun trophy(entity: class_1297): class_1799 = byActor[entity.method_5628()]?.let { action ->
        if (action.type != VampireAbilities.ACTION_HEART_RIP || action.age(FeedAnimations.now()) < VampireRip.RIP_TICK) class_1799.field_8037
        else action.trophy ?: when (action.outcome) {
            // The target is looked up in the client world. If it is missing or not living, the
            // plain heart is used, and caching keeps that choice.
            VampireRip.OUTCOME_HEART -> {
                val mc = class_310.method_1551()
                val target = mc.field_1687?.method_8469(action.targetId) as? class_1309
                val heart = target?.let { VampireRip.heartItem(it.method_5864(), it) }
                    ?: ModItems.HEART
                class_1799(heart)
            }
            // One particular target entity type yields the wither rib; every other target, loaded
            // or not, yields the plain rib.
            VampireRip.OUTCOME_RIB -> {
                val mc = class_310.method_1551()
                val target = mc.field_1687?.method_8469(action.targetId)
                class_1799(
                    if (target?.method_5864() == class_1299.field_6076)
                        ModItems.WITHER_RIB
                    else
                        ModItems.RIB
                )
            }
            VampireRip.OUTCOME_IRON -> class_1799(ModItems.IRON_CHUNK)
            else -> class_1799.field_8037
        }.also { action.trophy = it }
    } ?: class_1799.field_8037

    /**
     * Fires at most once per action and key. "age >= at" means a shake first seen late still fires
     * while the action is tracked.
     */
    private fun shakeOnce(action: Action, age: Float, key: String, at: Int, strength: Float, ticks: Int = 6) {
        val k = "${action.start}:$key"
        if (age >= at && k !in shaken) { shaken.add(k); CameraShake.start(strength, ticks) }
    }

    /**
     * Shared by both the hand drips and the wrist drips.
     */
    private val DRIP = class_2390(Vector3f(0.5f, 0.0f, 0.03f), 0.9f)
}
