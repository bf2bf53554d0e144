package name.modid.vampire

import java.util.UUID
import java.util.WeakHashMap
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt
import name.modid.TvdVampires
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs
import net.fabricmc.fabric.api.networking.v1.PlayerLookup
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking
import net.minecraft.class_1282
import net.minecraft.class_1299
import net.minecraft.class_1309
import net.minecraft.class_1310
import net.minecraft.class_1322
import net.minecraft.class_1642
import net.minecraft.class_1657
import net.minecraft.class_2960
import net.minecraft.class_3222
import net.minecraft.class_5134
import net.minecraft.class_5321
import net.minecraft.class_6862
import net.minecraft.class_7924
import net.minecraft.class_8110

/**
 * The single source of truth for blood. Also owns the bloodlessness rules: the
 * `bloodless` entity type tag, plus undead entities other than zombies.
 */
object Blood {
    val BLOODLESS: class_6862<class_1299<*>> = class_6862.method_40092(class_7924.field_41266, TvdVampires.id("bloodless"))
    val EXSANGUINATION: class_5321<class_8110> = class_5321.method_29179(class_7924.field_42534, TvdVampires.id("exsanguination"))

    /**
     * Players store blood in their food level, which vanilla caps at 20.
     */
    const val PLAYER_MAX_BLOOD = 20f

    /** Above 80% blood there's nothing wrong; below it, slowness climbs to [MAX_SLOWNESS]. */
    private const val PENALTY_GRACE = 0.20f
    private const val MAX_SLOWNESS = 0.6

    /** Largest attack damage reduction, reached at an empty pool. */
    private const val MAX_WEAKNESS = 0.6
    /**
     * Penalties move only in 5% steps, so the attribute modifiers change at boundaries rather than
     * on every small change in blood.
     */
    private const val PENALTY_STEP = 0.05f

    /** How long a resting mob takes to refill its whole pool; players use vanilla food instead. */
    private const val SECONDS_TO_REFILL = 5 * 60f

    /** On/off switch for the slowness-and-weakness penalty from blood loss. */
    private const val AFFECT_PLAYERS = true

    /**
     * These IDs must stay fixed, because every penalty update passes the same ID for each
     * attribute.
     */
    private val SPEED_MODIFIER_ID = UUID.fromString("0e3c5a7d-2b8f-4c61-9d1e-7a4b3c2d1f10")
    private val ATTACK_MODIFIER_ID = UUID.fromString("6a9d2e4f-1c3b-4e5a-8f7d-2b1c0e9a8d21")

    /** Pool size: players by vampire level, everything else by [BloodProfiles]. */
    fun max(entity: class_1309): Float = if (entity is class_1657) maxPlayerBlood(entity) else BloodProfiles.of(entity).maxBlood

    fun maxPlayerBlood(player: class_1657): Float =
        if (Vampirism.isVampire(player)) VampireStats.maxBloodPoints(Vampirism.data(player).level) else PLAYER_MAX_BLOOD

    /**
     * && binds tighter than ||: a type is bloodless if it is tagged, or if it is in the
     * class_1310.field_6289 group and is not a class_1642.
     */
    fun isBloodless(entity: class_1309): Boolean =
        entity.method_5864().method_20210(BLOODLESS) ||
            entity.method_6046() == class_1310.field_6289 && entity !is class_1642

    /**
     * A negative stored value means not yet set, so it reads as full. Stored values above the
     * current max read as the max.
     */
    fun get(entity: class_1309): Float {
        if (entity is class_1657) return entity.method_7344().method_7586().toFloat()
        val stored = (entity as BloodHolder).tvdGetBlood()
        val max = max(entity)
        return if (stored < 0f) max else stored.coerceAtMost(max)
    }

    fun fraction(entity: class_1309): Float = (get(entity) / max(entity)).coerceIn(0f, 1f)

    /**
     * Clamps to 0..max. For players the food level is an int, so 7.6 becomes 8.
     */
    fun set(entity: class_1309, blood: Float) {
        val clamped = blood.coerceIn(0f, max(entity))
        if (entity is class_1657) {
            val hunger = entity.method_7344()
            hunger.method_7580(clamped.roundToInt())
            // Keeps saturation from exceeding the new food level after a drop.
            hunger.method_7581(hunger.method_7589().coerceAtMost(hunger.method_7586().toFloat()))
        } else {
            (entity as BloodHolder).tvdSetBlood(clamped)
        }
        // Penalties apply right away instead of waiting for the next tick.
        updatePenalties(entity)
    }

    /** Drains the entity, returning how much it actually lost. */
    fun drain(entity: class_1309, amount: Float): Float {
        // The result is measured after clamping and rounding. Draining 5 from 3 returns 3, and
        // draining 0.4 from a player at 10 returns 0.
        val before = get(entity)
        set(entity, before - amount)
        return before - get(entity)
    }

    /** Kills the victim with exsanguination damage attributed to the killer. */
    fun exsanguinate(victim: class_1309, killer: class_1309) {
        val entry = victim.method_37908().method_30349().method_30530(class_7924.field_42534).method_40290(EXSANGUINATION)
        // Float.MAX_VALUE damage is meant to exceed any health.
        victim.method_5643(class_1282(entry, killer), Float.MAX_VALUE)
    }

    /**
     * Callable as a static method on Blood from Java.
     */
    @JvmStatic
    fun tick(entity: class_1309) {
        if (entity is class_1657) {
            updatePenalties(entity)
            return
        }
        // Uninitialised entities get no refill and no penalty update.
        val stored = (entity as BloodHolder).tvdGetBlood()
        if (stored < 0f) return
        if (isBloodless(entity)) return
        val max = max(entity)
        if (!BloodFeeding.isHeld(entity) && stored < max) {
            // Each call adds max/300, so a full refill takes 300 calls. Example: a pool of 20
            // gains about 0.067 per call.
            val perSecond = max / SECONDS_TO_REFILL
            entity.tvdSetBlood((stored + perSecond).coerceAtMost(max))
        }
        updatePenalties(entity)
    }

    /** Slowness and weakness ramp up linearly once more than [PENALTY_GRACE] of the pool is lost, in steps of [PENALTY_STEP]. */
    fun updatePenalties(entity: class_1309) {
        // Example: at 40% blood, lost = 0.6 and steady = 0.4/0.8 = 0.5. Penalty 0.5 gives -0.3
        // speed and -0.3 attack, and an empty pool gives -0.6 for each.
        val penalty = if (isBloodless(entity) || !AFFECT_PLAYERS) {
            0f
        } else {
            val lost = 1f - fraction(entity)
            val steady = ((lost - PENALTY_GRACE) / (1f - PENALTY_GRACE)).coerceIn(0f, 1f)
            (steady / PENALTY_STEP).roundToInt() * PENALTY_STEP
        }
        val op = class_1322.class_1323.field_6331
        Modifiers.set(entity, class_5134.field_23719, SPEED_MODIFIER_ID, "Blood loss slowness", -penalty * MAX_SLOWNESS, op)
        Modifiers.set(entity, class_5134.field_23721, ATTACK_MODIFIER_ID, "Blood loss weakness", -penalty * MAX_WEAKNESS, op)
        // Only non-players have their level broadcast.
        if (entity !is class_1657) broadcastLevel(entity)
    }

    // --------------------------------------------------- blood level sync to clients

    val LEVEL_PACKET: class_2960 = TvdVampires.id("blood_level")

    /** 0-100 in steps of 5. */
    private fun percent(entity: class_1309): Int = ((fraction(entity) * 20f).roundToInt() * 5).coerceIn(0, 100)

    /**
     * Weak keys, so an entry is dropped once its entity is collected.
     */
    private val lastSent = WeakHashMap<class_1309, Int>()

    private fun broadcastLevel(entity: class_1309) {
        if (entity.method_37908().field_9236 || isBloodless(entity)) return
        val percent = percent(entity)
        // Entities never sent before count as full.
        if ((lastSent[entity] ?: 100) == percent) return
        lastSent[entity] = percent
        for (viewer in PlayerLookup.tracking(entity)) send(viewer, entity, percent)
    }

    /**
     * Sends to a single viewer without checking or updating lastSent.
     */
    fun sendLevel(viewer: class_3222, entity: class_1309) {
        if (isBloodless(entity) || (entity as BloodHolder).tvdGetBlood() < 0f) return
        send(viewer, entity, percent(entity))
    }

    private fun send(viewer: class_3222, entity: class_1309, percent: Int) {
        val buf = PacketByteBufs.create()
        // Varint entity ID followed by one byte; 0-100 fits in a byte.
        buf.method_10804(entity.method_5628())
        buf.writeByte(percent)
        ServerPlayNetworking.send(viewer, LEVEL_PACKET, buf)
    }
}
