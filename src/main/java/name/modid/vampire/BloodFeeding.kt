/*
 * Runs server-side blood feeding. A client packet asks to start or stop; start checks the vampire
 * and the target, works out how the victim can break free, and stores a Session keyed by the
 * vampire's UUID, with the victim's UUID in heldVictims. On each server tick, tick walks the
 * sessions: it checks canContinue, pulls the victim with hold, adds escape progress with
 * breaksFree, and calls sip once nextSipTick is reached. Every exit goes through end, which clears
 * both entries, saves partial escape progress in struggles so a later grab resumes it, clears the
 * slowdown and broadcasts the animation.
 */
package name.modid.vampire

import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.UUID

import kotlin.jvm.JvmStatic
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt

import name.modid.TvdVampires

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs
import net.fabricmc.fabric.api.networking.v1.PlayerLookup
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking
import net.minecraft.class_124
import net.minecraft.class_1268
import net.minecraft.class_1293
import net.minecraft.class_1294
import net.minecraft.class_1297
import net.minecraft.class_1308
import net.minecraft.class_1309
import net.minecraft.class_1322
import net.minecraft.class_1642
import net.minecraft.class_1646
import net.minecraft.class_1657
import net.minecraft.class_1675
import net.minecraft.class_2390
import net.minecraft.class_243
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_3222
import net.minecraft.class_3417
import net.minecraft.class_3419
import net.minecraft.class_3989
import net.minecraft.class_5134
import net.minecraft.class_8043
import net.minecraft.server.MinecraftServer

/**
 * Кормление вампира кровью схваченной жертвы.
 */
object BloodFeeding {
    /**
     * Client-to-server request carrying a held flag and a target entity id, read in that order by
     * register.
     */
    val FEED_PACKET: class_2960 = TvdVampires.id("feed_state")
    /**
     * Server-to-client animation packet; sendAnim writes the vampire id, victim id, one of the
     * ANIM_ codes and a FLAG_ bitmask.
     */
    val ANIM_PACKET: class_2960 = TvdVampires.id("feed_anim")

    const val ANIM_STOP = 0
    const val ANIM_GRAB = 1
    const val ANIM_SIP = 2
    const val ANIM_PUSHED = 3

    /** Флаг [ANIM_PACKET]: вампир стоит у цели за спиной. */
    const val FLAG_BEHIND = 1

    /** Флаг [ANIM_PACKET]: цель спала. */
    const val FLAG_SLEEPING = 2

    /** Дальность захвата. */
    const val REACH = 3.5

    /** Запас к [REACH] для цели, названной клиентом. */
    private const val TARGET_TOLERANCE = 1.5

    /** Дальше этого жертву не удержать. */
    private const val MAX_HOLD_DISTANCE = 4.0

    /** Сколько тянется анимация захвата, прежде чем клыки сошлись. */
    private const val GRAB_TICKS = 6

    /** Начальное время между глотками в тиках; ускоряется/замедляется эффектами. */
    private const val SIP_INTERVAL = 20

    /** Лечение вампира за глоток. */
    private const val HEAL_PER_SIP = 1f

    /** Базовое время удержания в тиках при равной силе. */
    const val BASE_HOLD_TICKS = 3 * 20

    /** Во сколько раз сопротивление должно превышать силу, чтобы жертву нельзя было схватить. */
    private const val TOO_STRONG_RATIO = 4f

    /** Базовое число рывков, которые нужны игроку, чтобы вырваться. */
    private const val BASE_STRUGGLES = 5

    /** Множитель удержания, если вампир подкрался со спины. */
    private const val BEHIND_BONUS = 1.5f

    /** Множитель удержания и рывков для спящей цели. */
    private const val SLEEP_BONUS = 2.5f

    private const val MAX_WEAKNESS_BONUS = 4f

    /** Сила отброса вампира, когда жертва вырвалась. */
    private const val PUSH_STRENGTH = 0.6

    /** Пауза в тиках перед новым захватом после толчка. */
    private const val PUSH_COOLDOWN = 40

    /** За сколько тиков жертва полностью забывает борьбу. */
    private const val STRUGGLE_RECOVERY = 10 * 60

    /** Замедление вампира во время кормления. */
    private const val FEEDING_SLOWDOWN = 0.75

    /** Id модификатора [FEEDING_SLOWDOWN]. */
    val FEEDING_SLOW_ID: UUID = UUID.fromString("b4e2c8d1-7a5f-4e36-9c0b-3f1d6a8e2c57")

    /**
     * One grab in progress; resistTicks and struggles are fixed at start, while progress,
     * wasSneaking, sips and nextSipTick change each tick.
     */
    private class Session(
        val victim: class_1309,
        val behind: Boolean,
        val sleeping: Boolean,
        /** Время вырывания в тиках или null, если цель не вырывается со временем. */
        val resistTicks: Int?,
        val struggles: Int,
        var nextSipTick: Int,
    ) {
        var ticks: Int = 0

        /** Доля пройденного вырывания. */
        var progress = 0f
        // Previous tick's sneak state, so breaksFree counts only the tick a player victim starts
        // sneaking.
        var wasSneaking = false

        /** Число удачных глотков за сессию. */
        var sips = 0
    }

    /** Доля вырывания и тик, когда она набрана — хранится в [struggles]. */
    private class Struggle(val progress: Float, val tick: Int)

    /**
     * Active grabs keyed by vampire UUID; a player can have at most one, since start returns early
     * when one exists.
     */
    private val sessions = HashMap<UUID, Session>()
    /**
     * Victims currently held, by sessions or by freeze; start refuses any target already in this
     * set.
     */
    private val heldVictims = HashSet<UUID>()
    /**
     * Server tick before which the vampire may not grab again; set only by pushOff and dropped on
     * disconnect.
     */
    private val cooldowns = HashMap<UUID, Int>()

    /** Тик последнего глотка каждого вампира — держит интервал между глотками и между сессиями. */
    private val lastSips = HashMap<UUID, Int>()

    /**
     * Partial escape progress per victim UUID, kept across sessions and vampires and not cleared
     * on disconnect.
     */
    private val struggles = HashMap<UUID, Struggle>()

    /** Насколько спящая цель может отстоять от луча взгляда. */
    private const val SLEEPER_PICK_RADIUS = 0.8

    /**
     * Must be called once at init; it wires the feed packet, the per-tick update and cleanup on
     * disconnect.
     */
    fun register() {
        ServerPlayNetworking.registerGlobalReceiver(FEED_PACKET) { server, player, _, buf, _ ->
            val held = buf.readBoolean()
            // Entity id named by the client; start treats it only as a hint and re-checks distance
            // and liveness.
            val targetId = buf.method_10816()
            // Work is deferred to server.execute, so the maps are changed on the server thread,
            // where the tick handler also runs.
            server.execute { if (held) start(player, targetId) else release(player) }
        }
        ServerTickEvents.END_SERVER_TICK.register { tick(it) }
        ServerPlayConnectionEvents.DISCONNECT.register { handler, _ ->
            val player = handler.field_14140
            // A disconnecting vampire's grab ends normally, so the victim is released and its
            // struggle remembered; the struggles entry itself is kept.
            sessions[player.method_5667()]?.let { end(player, it) }
            cooldowns.remove(player.method_5667())
            lastSips.remove(player.method_5667())
        }
    }

    /** Отпускает цель игрока. */
    fun releaseAll(player: class_3222) {
        // Ends the player's grab with ANIM_STOP if one exists; does nothing otherwise.
        sessions[player.method_5667()]?.let { end(player, it) }
    }

    /** Помечает сущность как удерживаемую. */
    fun freeze(entity: class_1297) {
        // Only adds to heldVictims; no session is created, so tick never releases this mark and
        // only unfreeze removes it.
        heldVictims.add(entity.method_5667())
    }

    /** Снимает пометку удержания. */
    fun unfreeze(entity: class_1297) {
        heldVictims.remove(entity.method_5667())
    }

    /**
     * True only while a Session exists for this player; freeze alone does not count.
     */
    fun isFeeding(player: class_1657): Boolean = player.method_5667() in sessions

    /**
     * JvmStatic lets Java code call it as a static method on BloodFeeding.
     */
    @JvmStatic
    fun isHeld(entity: class_1297): Boolean = entity.method_5667() in heldVictims

    /**
     * Checks run in a fixed order and the first failure returns, so a player gets at most one
     * message per request.
     */
    private fun start(player: class_3222, targetId: Int) {
        if (player.method_5667() in sessions) return
        if (!player.method_5805() || player.method_7325()) return
        if (!Vampirism.isVampire(player) && !VampireTurning.isRisen(player)) {
            message(player, "not_vampire")
            return
        }
        // State 44 blocks feeding silently; canContinue checks the same state and ends an ongoing
        // grab.
        if (Vampirism.hasState(player, 44)) return
        if (VampireCompulsion.forbidsFeeding(player)) {
            player.method_7353(
                class_2561.method_43471("message.tvd-vampires.cant_feed")
                    .method_27695(class_124.field_1056, class_124.field_1080),
                true,
            )
            return
        }
        val now = player.field_13995.method_3780()
        // A player with no cooldown entry reads as 0, which never blocks.
        if ((cooldowns[player.method_5667()] ?: 0) > now) {
            message(player, "recovering")
            return
        }

        // Сначала цель, названная клиентом; не подошла — ищем сами.
        val claimed = player.method_37908().method_8469(targetId) as? class_1309
        // Distances are compared squared: 3.5 + 1.5 = 5.0, so the claimed target must be within 25
        // squared blocks.
        val reach = REACH + TARGET_TOLERANCE
        // A claimed entity that is dead, is the vampire or is too far is ignored in favour of
        // findTarget; if that also finds nothing, message returns Unit and start ends.
        val target = claimed?.takeIf {
            it.method_5805() && it !== player && player.method_5858(it) <= reach * reach
        } ?: findTarget(player) ?: return message(player, "no_target")

        if (Blood.isBloodless(target)) return message(player, "no_blood")
        // Player targets are refused when in creative or spectator mode, or when method_7256 on
        // the vampire returns false for them.
        if (target is class_3222 &&
            (target.method_7337() || target.method_7325() || !player.method_7256(target))
        ) {
            return message(player, "cannot_feed")
        }
        // Refuses a victim someone already holds, and also a target that is itself feeding.
        if (target.method_5667() in heldVictims || target.method_5667() in sessions) {
            return message(player, "cannot_feed")
        }

        val vampirePower = VampirePower.strength(player)
        val victimPower = VampirePower.resistance(target)
        // A null resistance skips both checks. With strength 2, a resistance of 8 or more is too
        // strong (8 >= 2 × 4).
        if (victimPower != null && victimPower >= vampirePower * TOO_STRONG_RATIO) {
            return message(player, "too_strong")
        }
        // State 1 on the vampire blocks any target that has a resistance value at all.
        if (victimPower != null && Vampirism.hasState(player, 1)) {
            return message(player, "too_weak_desiccated")
        }

        val sleeping = target.method_6113()
        // Sleeping targets never count as approached from behind, so BEHIND_BONUS and SLEEP_BONUS
        // are never both applied.
        val behind = !sleeping && isBehind(player, target)
        // Игроки вырываются сами, приседая; остальным — таймер.
        val resistTicks = if (target is class_1657) {
            null
        } else {
            victimPower?.let { resistTime(it, vampirePower, target, behind, sleeping) }
        }
        // Example: strength 2, resistance 4, awake → 5 × 0.5 = 2.5, which rounds to 3 presses; the
        // result is never below 2, and it is 0 when resistance is null.
        val struggles = victimPower?.let {
            val power = vampirePower / it * (if (sleeping) SLEEP_BONUS else 1f)
            (BASE_STRUGGLES * power).roundToInt().coerceAtLeast(2)
        } ?: 0
        // The first sip waits for the grab animation and for SIP_INTERVAL since the last sip of
        // any earlier grab. Example: now 1000, last sip 990 → max(1006, 1010) = 1010. The
        // MIN_VALUE/2 default keeps the +20 from overflowing.
        val firstSip = maxOf(now + GRAB_TICKS, (lastSips[player.method_5667()] ?: (Int.MIN_VALUE / 2)) + SIP_INTERVAL)
        val session = Session(target, behind, sleeping, resistTicks, struggles, firstSip)
        ArrowCatching.dropHeld(player)
        // Resumes any struggle the victim built against earlier grabs, less what has faded since.
        session.progress = rememberedStruggle(target, now)
        // The session and the held mark are stored before sendAnim, which reads the session.
        sessions[player.method_5667()] = session
        heldVictims.add(target.method_5667())
        // end sets the same modifier id back to 0.0.
        Modifiers.set(player, class_5134.field_23719, FEEDING_SLOW_ID, "Feeding", -FEEDING_SLOWDOWN, class_1322.class_1323.field_6331)
        if (target is class_3222) {
            target.method_7353(class_2561.method_43471("message.tvd-vampires.grabbed"), true)
        }
        player.method_37908().method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_14999, class_3419.field_15248, 0.8f, 0.6f)
        sendAnim(player, session, ANIM_GRAB)
    }

    private fun release(player: class_3222) {
        sessions[player.method_5667()]?.let { end(player, it) }
    }

    /**
     * Removes the session and held mark first, then saves the progress, so a victim that is
     * re-grabbed resumes it.
     */
    private fun end(player: class_3222, session: Session, anim: Int = ANIM_STOP) {
        sessions.remove(player.method_5667())
        heldVictims.remove(session.victim.method_5667())
        rememberStruggle(session.victim, session.progress, player.field_13995.method_3780())
        Modifiers.set(player, class_5134.field_23719, FEEDING_SLOW_ID, "Feeding", 0.0, class_1322.class_1323.field_6331)
        sendAnim(player, session, anim)
        val target = session.victim
        // A victim still asleep is woken only when the grab started on a sleeping target; pushOff
        // wakes the others.
        if (session.sleeping && target.method_5805() && target.method_6113()) wake(target)
        // A surviving mob victim is passed the vampire through method_6015.
        if (target is class_1308 && target.method_5805()) target.method_6015(player)
        // The mouth-blood action needs at least one successful sip and a full vampire (not merely
        // risen), and is skipped for stealthy ones.
        if (session.sips > 0 && Vampirism.isVampire(player) && !stealthy(player)) {
            VampireAbilities.sendAction(player, null, VampireAbilities.ACTION_MOUTH_BLOOD)
        }
    }

    /** Скрытный и достаточно старый вампир кормится без оповещения. */
    private fun stealthy(player: class_3222): Boolean =
        Vampirism.data(player).settings.stealth && VampireAge.days(player) >= VampireSettings.STEALTH_AGE

    /** Будит спящую цель. */
    private fun wake(target: class_1309) {
        // Players and other entities go through different wake calls.
        if (target is class_3222) target.method_7358(true, true) else target.method_18400()
    }

    /**
     * Цель под взглядом; если её нет — ближайшая спящая у луча взгляда.
     */
    fun findTarget(player: class_1657): class_1309? {
        val from = player.method_33571()
        val look = player.method_5720()
        val to = from.method_1019(look.method_1021(REACH))
        // The search box is the player's box stretched REACH along the look direction and grown by
        // 1 on every side.
        val box = player.method_5829().method_18804(look.method_1021(REACH)).method_1014(1.0)
        val hit = class_1675.method_18075(
            player, from, to, box,
            { it is class_1309 && it.method_5805() && !it.method_7325() && it.method_5863() },
            REACH * REACH,
        )?.method_17782() as? class_1309
        if (hit != null) return hit

        // Промах: ищем спящих рядом с лучом.
        return player.method_37908().method_8390(class_1309::class.java, box) {
            it.method_6113() && it.method_5805() && it !== player
        }
            .filter { distanceFromRay(from, look, it.method_19538()) < SLEEPER_PICK_RADIUS && it.method_19538().method_1022(from) <= MAX_HOLD_DISTANCE }
            .minByOrNull { it.method_19538().method_1025(from) }
    }

    /** Расстояние от точки до луча. */
    private fun distanceFromRay(origin: class_243, direction: class_243, point: class_243): Double {
        val toPoint = point.method_1020(origin)
        val along = toPoint.method_1026(direction).coerceAtLeast(0.0)
        return toPoint.method_1020(direction.method_1021(along)).method_1033()
    }

    /** Стоит ли вампир у жертвы за спиной. */
    private fun isBehind(player: class_3222, victim: class_1309): Boolean {
        // Uses the victim's body yaw and a horizontal offset to the vampire. Example: facing
        // (0,0,1) with the vampire at offset (0,0,-2) gives a dot product of -1, so the vampire is
        // behind.
        val facing = class_243.method_1030(0f, victim.field_6283)
        val toVampire = class_243(player.method_23317() - victim.method_23317(), 0.0, player.method_23321() - victim.method_23321())
        // When the two stand on the same spot the direction is undefined, so this counts as not
        // behind.
        if (toVampire.method_1027() < 0.0001) return false
        return facing.method_1026(toVampire.method_1029()) < 0.0
    }

    /** Сколько тиков жертва вырывается. */
    private fun resistTime(resistance: Float, strength: Float, victim: class_1309, behind: Boolean, sleeping: Boolean): Int {
        val healthFactor = (victim.method_6032() / victim.method_6063()).coerceIn(0f, 1f)
        val vigor = Blood.fraction(victim) * (0.5f + 0.5f * healthFactor)
        var ticks = BASE_HOLD_TICKS * strength / resistance
        ticks /= vigor.coerceAtLeast(0.25f)
        if (behind) ticks *= BEHIND_BONUS
        if (sleeping) ticks *= SLEEP_BONUS
        return ticks.roundToInt().coerceAtLeast(1)
    }

    /** Запомненная доля борьбы за вычетом забытого со временем. */
    private fun rememberedStruggle(victim: class_1309, now: Int): Float {
        // Progress fades linearly, a full 1.0 over STRUGGLE_RECOVERY ticks. Example: 0.6 saved 300
        // ticks ago → 0.6 - 0.5 = 0.1.
        val memory = struggles[victim.method_5667()] ?: return 0f
        val age = (now - memory.tick).toFloat() / STRUGGLE_RECOVERY
        return (memory.progress - age).coerceAtLeast(0f)
    }

    /**
     * Only positive progress is stored, capped at 1. Above 128 entries, ones older than
     * STRUGGLE_RECOVERY are pruned, since they already read as 0.
     */
    private fun rememberStruggle(victim: class_1309, progress: Float, now: Int) {
        if (progress <= 0f) return
        struggles[victim.method_5667()] = Struggle(progress.coerceAtMost(1f), now)
        if (struggles.size > 128) struggles.values.removeIf { now - it.tick > STRUGGLE_RECOVERY }
    }

    /**
     * Does nothing while no grab is active.
     */
    private fun tick(server: MinecraftServer) {
        if (sessions.isEmpty()) return
        // Iterates a copy, because end and the offline branch remove entries from sessions during
        // the loop.
        for ((playerId, session) in sessions.entries.toList()) {
            val player = server.method_3760().method_14602(playerId)
            // A vampire no longer online is dropped without end, so no animation is sent and no
            // struggle is saved.
            if (player == null) {
                sessions.remove(playerId)
                heldVictims.remove(session.victim.method_5667())
                continue
            }
            if (!canContinue(player, session.victim)) {
                end(player, session)
                continue
            }
            // Order matters: the victim is pulled before escape progress is added, and a victim
            // that breaks free gets no sip that tick.
            session.ticks++
            hold(player, session)

            if (breaksFree(session)) {
                pushOff(player, session)
                continue
            }

            if (server.method_3780() >= session.nextSipTick) {
                // The next sip is scheduled before sip runs, because sip may end the session.
                session.nextSipTick = server.method_3780() + sipInterval(player)
                sip(player, session)
            }
        }
    }

    /** Можно ли продолжать кормление. */
    private fun canContinue(player: class_3222, victim: class_1309): Boolean {
        // Repeats start's vampire checks, then requires the victim alive, not removed, in the same
        // world, not a creative or spectator player, and within 4 blocks.
        if (!player.method_5805() || player.method_7325()) return false
        if (!Vampirism.isVampire(player) && !VampireTurning.isRisen(player)) return false
        if (Vampirism.hasState(player, 44)) return false
        if (!victim.method_5805() || victim.method_31481() || victim.method_37908() != player.method_37908()) return false
        if (victim is class_3222 && (victim.method_7337() || victim.method_7325())) return false
        return player.method_5858(victim) <= MAX_HOLD_DISTANCE * MAX_HOLD_DISTANCE
    }

    /**
     * Копит вырывание жертвы: игрок — рывками при приседании, остальные — по таймеру.
     * true — жертва вырвалась.
     */
    private fun breaksFree(session: Session): Boolean {
        // Players gain 1/struggles per new sneak press, e.g. 0.2 with 5 struggles, so holding
        // sneak counts once. Non-players gain 1/resistTicks each tick; with null they never gain.
        val victim = session.victim
        if (victim is class_1657) {
            val sneaking = victim.method_5715()
            if (sneaking && !session.wasSneaking) session.progress += 1f / session.struggles
            session.wasSneaking = sneaking
        } else if (session.resistTicks != null) {
            session.progress += 1f / session.resistTicks
        }
        return session.progress >= 1f
    }

    /**
     * A victim that is still asleep is not moved, so it stays in its bed.
     */
    private fun hold(player: class_3222, session: Session) {
        val victim = session.victim

        if (session.sleeping && victim.method_6113()) {
            // Спящую цель не тянем, только гасим её ИИ.
            if (victim is class_1308) {
                victim.method_5942().method_6340()
                victim.method_5980(null)
            }
            return
        }

        val yaw = player.method_36454()
        val forward = class_243.method_1030(0f, yaw)
        // Victims wider than 0.6 get half the excess as extra distance. Example: vampire width
        // 0.6, victim width 1.4 → 1.0 + 0.3 + 0.4 = 1.7 blocks ahead.
        val noseDepth = (victim.method_17681() - 0.6).coerceAtLeast(0.0) * 0.5
        val distance = (player.method_17681() + victim.method_17681()) / 2.0 + 0.3 + noseDepth
        val mouth = player.method_19538().method_1019(forward.method_1021(distance))

        // For mobs where method_5987 is true, the position is set straight to the mouth point at
        // the victim's own height.
        if (victim is class_1308 && victim.method_5987()) victim.method_5814(mouth.field_1352, victim.method_23318(), mouth.field_1350)

        // Тянем по скорости, не телепортом.
        var velocity = class_243(mouth.field_1352 - victim.method_23317(), 0.0, mouth.field_1350 - victim.method_23321()).method_1021(0.5)
        if (velocity.method_1033() > 0.6) velocity = velocity.method_1029().method_1021(0.6)
        // Vertical velocity is kept only when it is downward, so the victim can fall but not rise.
        victim.method_18799(class_243(velocity.field_1352, victim.method_18798().field_1351.coerceAtMost(0.0), velocity.field_1350))
        victim.field_6017 = 0f
        victim.field_6037 = true

        if (victim is class_1657) {
            // Игрока держим медлительностью.
            victim.method_6092(class_1293(class_1294.field_5909, 5, 4, false, false, false))
            return
        }

        // From behind, the victim faces the vampire's own direction; from the front, it is turned
        // to face the vampire, with its pitch tilted much further up.
        val faceYaw = if (session.behind) yaw else yaw + 180f
        victim.method_36456(faceYaw)
        victim.field_6241 = faceYaw
        victim.field_6283 = faceYaw
        victim.method_36457(if (session.behind) -10f else -75f)
        if (victim is class_1308) {
            victim.method_5942().method_6340()
            victim.method_5980(null)
            victim.field_6212 = 0f
            victim.field_6250 = 0f
            victim.method_6100(false)
        }
    }

    /** Интервал между глотками с учётом эффектов. */
    private fun sipInterval(player: class_3222): Int {
        var interval = SIP_INTERVAL.toFloat()
        if (Vampirism.hasState(player, 2)) interval /= 1.5f
        if (player.method_6059(ModEffects.BAD_TASTE)) interval *= 1.5f
        return interval.roundToInt()
    }

    private fun sip(player: class_3222, session: Session) {
        val victim = session.victim
        val data = Vampirism.data(player)
        val taken = Blood.drain(victim, VampireStats.drainPerSip(data.level, Vampirism.tier(player), Vampirism.bloodBoost(player)))

        // Stamped even when nothing was drained, so an empty sip still counts for the next grab's
        // first-sip delay.
        lastSips[player.method_5667()] = player.field_13995.method_3780()

        if (taken > 0f) {
            session.sips++
            bloodEffects(player, victim)
            // Половина выпитого — в голод; дробный остаток копится.
            val hunger = taken * 0.5f + data.bloodCarry
            val portion = floor(hunger).toInt()
            data.bloodCarry = hunger - portion
            if (portion > 0) player.method_7344().method_7585(portion, 0.1f)

            player.method_6025(HEAL_PER_SIP)

            // Only full vampires gain XP; onFed runs for both full and risen feeders.
            if (Vampirism.isVampire(player)) Vampirism.addXp(player, taken)
            VampireTurning.onFed(player)
        }

        val level = player.method_51469()
        // Sends a class_8043 packet about the victim through the world's chunk manager.
        level.method_14178().method_18751(victim, class_8043(victim))
        // Кровь — у шеи.
        level.method_14199(
            class_2390.field_11188,
            victim.method_23317(), victim.method_23323(0.75), victim.method_23321(),
            10, 0.2, 0.15, 0.2, 0.0,
        )
        level.method_8396(
            null, player.method_24515(),
            class_3417.field_20613, class_3419.field_15248, 0.7f, 0.6f,
        )
        sendAnim(player, session, ANIM_SIP)

        val blood = Blood.get(victim)
        // Shows the victim's remaining blood, rounded up, against its maximum in the action bar.
        player.method_7353(
            class_2561.method_43469(
                "message.tvd-vampires.victim_blood",
                victim.method_5476(),
                ceil(blood).toInt(), Blood.max(victim).toInt(),
            ),
            true,
        )

        // Конец сессии — после отправки анимации глотка.
        if (blood <= 0f) {
            // end comes before exsanguinate, so the victim is released first.
            end(player, session)
            Blood.exsanguinate(victim, player)
        }
    }

    /** Эффекты крови: гнилая от зомби, насыщенная от людей. */
    private fun bloodEffects(player: class_3222, victim: class_1309) {
        // Only full vampires are affected. A zombie gives rotten blood, and a person gives rich
        // blood.
        if (!Vampirism.isVampire(player)) return
        when {
            victim is class_1642 -> player.method_6092(class_1293(ModEffects.ROTTEN_BLOOD, ModEffects.ROTTEN_BLOOD_TICKS, 0))
            isPerson(victim) -> player.method_6092(class_1293(ModEffects.RICH_BLOOD, ModEffects.RICH_BLOOD_TICKS, 0))
        }
    }

    /** Люди: игроки-не-вампиры, жители и странствующие торговцы. */
    fun isPerson(entity: class_1309): Boolean = when (entity) {
        is class_1657 -> !Vampirism.isVampire(entity)
        is class_1646 -> true
        is class_3989 -> true
        else -> false
    }

    /** Жертва вырвалась и отталкивает вампира. */
    private fun pushOff(player: class_3222, session: Session) {
        val victim = session.victim
        end(player, session, ANIM_PUSHED)
        if (victim.method_6113()) wake(victim)
        // Blocks a new grab for 40 ticks; start checks this before it looks for a target.
        cooldowns[player.method_5667()] = player.field_13995.method_3780() + PUSH_COOLDOWN
        victim.method_23667(class_1268.field_5808, true)

        // The push direction comes from the horizontal offset from victim to vampire, negated; it
        // is skipped when the two overlap.
        val away = class_243(player.method_23317() - victim.method_23317(), 0.0, player.method_23321() - victim.method_23321())
        if (away.method_1027() > 0.0001) {
            player.method_6005(PUSH_STRENGTH, -away.field_1352, -away.field_1350)
            player.field_6037 = true
        }
        player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14999, class_3419.field_15251, 1f, 0.8f)
        player.method_7353(class_2561.method_43469("message.tvd-vampires.pushed_off", victim.method_5476()), true)
    }

    /** Рассылает анимацию вампиру, жертве-игроку и всем, кто видит любого из них. */
    private fun sendAnim(player: class_3222, session: Session, state: Int) {
        val victim = session.victim
        val audience = LinkedHashSet<class_3222>()
        audience.add(player)
        audience.addAll(PlayerLookup.tracking(player))
        audience.addAll(PlayerLookup.tracking(victim))
        if (victim is class_3222) audience.add(victim)

        for (watcher in audience) {
            // Each watcher gets a freshly written buffer rather than a shared one.
            val buf = PacketByteBufs.create()
            buf.method_10804(player.method_5628())
            buf.method_10804(victim.method_5628())
            buf.writeByte(state)
            // Example: behind and awake → 1, sleeping → 2; start never produces 3.
            buf.writeByte((if (session.behind) FLAG_BEHIND else 0) or (if (session.sleeping) FLAG_SLEEPING else 0))
            ServerPlayNetworking.send(watcher, ANIM_PACKET, buf)
        }
    }

    /**
     * Shows the translated key in the action bar; it returns Unit, so start can write return
     * message(...).
     */
    private fun message(player: class_3222, key: String) {
        player.method_7353(class_2561.method_43471("message.tvd-vampires.$key"), true)
    }
}
