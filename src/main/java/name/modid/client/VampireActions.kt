package name.modid.client

import kotlin.jvm.JvmStatic

import name.modid.item.ModItems
import name.modid.vampire.VampireRip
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
        fun age(now: Float): Float = now - start
        var trophy: class_1799? = null
    }

    /** How long an action stays tracked for its actor, by action type. */
    private fun lengthOf(type: Int): Float = when (type) {
        1  -> 44f
        2  -> 18f
        3  -> 14f
        4  -> 30f
        6  -> 9f
        7  -> 8f
        9  -> 16f
        10 -> 18f
        11 -> 18f
        else -> 10f
    }

    /**
     * Per-target linger duration. Defaults to [lengthOf] plus a recovery tail; a few
     * type/outcome combinations release the target sooner.
     */
    private fun targetLengthOf(a: Action): Float = when {
        a.type == 1 && (a.outcome == 1 || a.outcome == 2) -> 20f
        a.type == 6                                       -> 9f
        a.type == 9 && a.outcome == 0                     -> 14f
        else                                              -> lengthOf(a.type) + 30f   // victim recovery tail
    }

    val byActor  = HashMap<Int, Action>()
    val byTarget = HashMap<Int, Action>()
    /**
     * Blood overlay timeline: invisible before [from], fully visible until the last [fade]
     * ticks before [until], during which it fades out.
     */
    @Environment(EnvType.CLIENT)
    private class Stain(val from: Float, val until: Float, val fade: Float) {
        fun alpha(now: Float) = when {
            now < from             -> 0f
            now >= until           -> 0f
            now > until - fade     -> (until - now) / fade
            else                   -> 1f
        }
    }
    private const val HAND_BLOOD_TICKS = 220f
    private const val HAND_BLOOD_FADE = 70f
    private const val WRIST_BLOOD_TICKS = 140f
    private const val WRIST_BLOOD_FADE = 60f
    private val handStains  = HashMap<Int, Stain>()
    /** Like [handStains] but for the wrist; set by type 4 actions and kept fresh in [tick]. */
    private val wristStains = HashMap<Int, Stain>()
    /** Per-actor start time of the mouth blood overlay; the wipe follows [MOUTH_BLOOD_TICKS] later. */
    const val MOUTH_BLOOD_TICKS = 100f   // 5 s before the wipe
    const val WIPE_TICKS = 14f
    private val mouthStains = HashMap<Int, Float>()
    /** Tracks which actions have already shaken the camera so we don't re-fire each tick. */
    private val shaken  = HashSet<String>()
    /** Entity ids flagged as ribless. */
    val ribless = HashSet<Int>()

    /** Apply an incoming action. Mutates both [byActor] and [byTarget]. */
    fun handle(actorId: Int, targetId: Int, type: Int, outcome: Int, flags: Int) {
        val now = FeedAnimations.now()
        // Type 8 only starts the mouth blood overlay; it is not tracked as an action.
        if (type == 8) {
            mouthStains[actorId] = now
            return
        }
        val a = Action(type, actorId, targetId, outcome,
            behind = (flags and 1) != 0,
            sleeping = (flags and 2) != 0,
            start = now)
        byActor[actorId] = a
        if (targetId >= 0 && targetId != actorId) byTarget[targetId] = a
        when (type) {
            1 -> {
                // Hands get bloody unless the outcome is 2.
                if (outcome != 2) {
                    handStains[actorId] = Stain(
                        from  = now + 7 + 1,
                        until = now + 13 + HAND_BLOOD_TICKS,
                        fade  = HAND_BLOOD_FADE)
                }
            }
            4 -> {
                wristStains[actorId] = Stain(
                    from  = now + 6f,
                    until = now + 30 + WRIST_BLOOD_TICKS,
                    fade  = WRIST_BLOOD_FADE)
            }
        }
    }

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
        handStains.values.removeIf { it.until < now }
        wristStains.values.removeIf { it.until < now }
        // Mouth blood plus the wipe that follows it.
        mouthStains.values.removeIf { now - it > MOUTH_BLOOD_TICKS + WIPE_TICKS }
        val lvl = mc.field_1687 ?: return
        // Keep the wrist stain fresh on players whose vampire data has flag 16.
        for (player in lvl.method_18456()) {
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
        val lp = mc.field_1724 ?: return
        byActor[lp.method_5628()]?.let { a ->
            when (a.type) {
                1 -> {
                    shakeOnce(a, a.age(now), "pierce", 7, 2.2f)
                    shakeOnce(a, a.age(now), "rip",    13, 3.0f)
                }
                2 -> {
                    // Two-phase jolt: a light one at the grab, a heavier one at the snap.
                    shakeOnce(a, a.age(now), "grab", 4, 0.8f, ticks = 4)
                    shakeOnce(a, a.age(now), "snap", 9, 3.2f, ticks = 8)
                }
                3 -> shakeOnce(a, a.age(now), "stake", 5, 1.6f)
                6 -> {
                    shakeOnce(a, a.age(now), "block", 1, 0.7f, ticks = 3)
                }
                9      -> shakeOnce(a, a.age(now), "stab", 6, 1.8f)
                10 -> {
                    shakeOnce(a, a.age(now), "counter", 8, 2.4f)
                }
                11 -> {
                    shakeOnce(a, a.age(now), "self", 7, 3.0f, ticks = 8)
                }
                // Other action types don't shake the camera.
            }
        }
        byTarget[lp.method_5628()]?.let { a ->
            val age = a.age(now)
            val key = "${a.start}:hit"
            val dip = when (a.type) {
                1    -> 7
                2    -> 9
                9    -> 6
                else -> null   // no shake for the target
            }
            if (dip != null && age >= dip && key !in shaken) {
                shaken.add(key); CameraShake.start(2.5f, 7)
            }
        }
        // Bound growth of the dedupe set, keeping the keys of actions still running.
        if (shaken.size > 64) shaken.removeIf { k -> (byActor.values + byTarget.values).none { k.startsWith("${it.start}:") } }

        // Every 3 ticks, drip blood from the main hand of each player whose hand is visibly bloody.
        if (lvl.method_8510() % 3L == 0L) {
            for (eid in handStains.keys) {
                if (handBlood(eid) < 0.35f) continue
                val p = lvl.method_8469(eid) as? class_1657 ?: continue
                val pos = handPosition(p, p.method_6068())
                lvl.method_8406(DRIP, pos.field_1352, pos.field_1351, pos.field_1350, 0.0, -0.05, 0.0)
            }
        }
        // Wrist drips every 7 ticks from the off hand — a sparser, steadier drip.
        if (lvl.method_8510() % 7L == 0L) {
            for (eid in wristStains.keys) {
                if (wristBlood(eid) < 0.5f) continue
                val p = lvl.method_8469(eid) as? class_1657 ?: continue
                val pos = handPosition(p, p.method_6068().method_5928())
                lvl.method_8406(DRIP, pos.field_1352, pos.field_1351, pos.field_1350, 0.0, -0.05, 0.0)
            }
        }
    }

    /** Returns an approximate world-space position of the requested hand on [p]. */
    private fun handPosition(p: class_1657, side: class_1306): class_243 {
        val yaw  = Math.toRadians(p.field_6283.toDouble())
        val perp = if (side == class_1306.field_6183) 1.0 else -1.0
        // Offset to the chosen side and slightly forward of the body, 0.72 above the feet.
        val lateral = class_243(-Math.cos(yaw), 0.0, -Math.sin(yaw)).method_1021(0.38 * perp)
        val forward = class_243(-Math.sin(yaw), 0.0, Math.cos(yaw)).method_1021(0.1)
        return p.method_19538().method_1019(lateral).method_1019(forward).method_1031(0.0, 0.72, 0.0)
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
        val s = mouthStains[entityId] ?: return 0f
        val t = FeedAnimations.now() - s
        // Hold at full alpha until 30% into the wipe, then fade out over the next 60% of it.
        return when {
            t < MOUTH_BLOOD_TICKS + WIPE_TICKS * 0.3f -> 1f
            else -> (1f - (t - MOUTH_BLOOD_TICKS - WIPE_TICKS * 0.3f) /
                          (WIPE_TICKS * 0.6f)).coerceIn(0f, 1f)
        }
    }

    /** 0..1 progress of the mouth wipe, which runs for [WIPE_TICKS] ticks after
     *  [MOUTH_BLOOD_TICKS]. Returns `null` outside that window. */
    fun wipe(entityId: Int): Float? {
        val s = mouthStains[entityId] ?: return null
        val t = FeedAnimations.now() - s - MOUTH_BLOOD_TICKS
        return if (t in 0f..WIPE_TICKS) t / WIPE_TICKS else null
    }

    /** Whether [entity]'s hand stain is currently visible. */
    fun isBloody(entity: class_1297): Boolean = handBlood(entity.method_5628()) > 0f

    /** Returns the trophy held by [entity] during a type 1 action from tick 13 on; empty otherwise.
     *  The stack is cached on the action once created. */
    @JvmStatic
    @JvmName("trophy")
    fun trophy(entity: class_1297): class_1799 = byActor[entity.method_5628()]?.let { a ->
        if (a.type != 1 || a.age(FeedAnimations.now()) < 13f) class_1799.field_8037
        else a.trophy ?: when (a.outcome) {
            0 -> {
                val mc = class_310.method_1551()
                val target = mc.field_1687?.method_8469(a.targetId) as? class_1309
                val heart = target?.let { VampireRip.heartItem(it.method_5864(), it) }
                    ?: ModItems.HEART
                class_1799(heart)
            }
            1 -> {
                val mc = class_310.method_1551()
                val target = mc.field_1687?.method_8469(a.targetId)
                class_1799(
                    if (target?.method_5864() == class_1299.field_6076)
                        ModItems.WITHER_RIB
                    else
                        ModItems.RIB
                )
            }
            2 -> class_1799(ModItems.IRON_CHUNK)
            else -> class_1799.field_8037
        }.also { a.trophy = it }
    } ?: class_1799.field_8037

    private fun shakeOnce(a: Action, age: Float, key: String, at: Int, strength: Float, ticks: Int = 6) {
        val k = "${a.start}:$key"
        if (age >= at && k !in shaken) { shaken.add(k); CameraShake.start(strength, ticks) }
    }

    private val DRIP = class_2390(Vector3f(0.5f, 0.0f, 0.03f), 0.9f)
}
