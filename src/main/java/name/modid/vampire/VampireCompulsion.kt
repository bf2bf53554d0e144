package name.modid.vampire

import kotlin.jvm.JvmStatic
import kotlin.math.atan2
import kotlin.math.sqrt

import name.modid.TvdVampires

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents
import net.fabricmc.fabric.api.event.player.UseItemCallback
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking
import net.minecraft.class_124
import net.minecraft.class_1268
import net.minecraft.class_1271
import net.minecraft.class_1308
import net.minecraft.class_1309
import net.minecraft.class_1657
import net.minecraft.class_1839
import net.minecraft.class_243
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_3222
import net.minecraft.class_5134
import net.minecraft.server.MinecraftServer

import java.util.UUID

/**
 * Compulsion: a vampire holds a target in its gaze ([start]) and gives it one order from the compel
 * menu on its client. Players are held still by state bit 0x400 ([isHeldInGaze]), mobs are frozen
 * like a feeding victim. A vampire can only be compelled by the Ancient that sired it.
 *
 * Standing bans are command tags on the target, so they outlive restarts and cost one set lookup in
 * the hot paths ([forbidsAttack], [forbidsEating], [forbidsFeeding]); they last until a compeller
 * gives the [ORDER_RELEASE] order. The ring ban lives in [VampireRingCompulsion]. Kill orders drive
 * a mob ([driveMob]) until its victims are dead or gone; they are kept in memory only.
 */
object VampireCompulsion {
    /** S2C: varint target entity id, varint bit set of the offered orders (`1 shl ORDER_*`). */
    val OPEN_PACKET: class_2960 = TvdVampires.id("compel_open")

    /** S2C, after [OPEN_PACKET] for a mob that can fight: varint n, then n times varint kind,
     *  utf id, varint count, double distance, nearest first. */
    val KILL_OPTIONS_PACKET: class_2960 = TvdVampires.id("compel_kill_options")

    /** S2C, empty: the gaze broke before an order was given. */
    val CLOSE_PACKET: class_2960 = TvdVampires.id("compel_close")

    /** C2S: varint order; for [ORDER_KILL] also varint kind, utf id. */
    val ORDER_PACKET: class_2960 = TvdVampires.id("compel_order")

    /**
     * Bit positions in the offered-order set and values on the wire. Changing one changes both,
     * and they must stay below 32.
     */
    const val ORDER_CANCEL = 0
    const val ORDER_STAY = 1
    const val ORDER_NO_ATTACK = 2
    const val ORDER_NO_FEED = 3
    const val ORDER_NO_EAT = 4
    const val ORDER_RING_OFF = 5
    const val ORDER_RING_ON = 6
    const val ORDER_KILL = 7
    const val ORDER_RELEASE = 8

    /** Kill option kinds: one player (id = its name) or every mob of a type (id = the type's translation key). */
    const val KIND_PLAYER = 0
    const val KIND_TYPE = 1

    /**
     * Command tags are saved with the entity, so renaming a tag drops the bans already given under
     * the old name.
     */
    const val TAG_NO_MOVE = "tvd.compel.no_move"
    const val TAG_NO_ATTACK = "tvd.compel.no_attack"
    const val TAG_NO_FEED = "tvd.compel.no_feed"
    const val TAG_NO_EAT = "tvd.compel.no_eat"

    private val TAGS = listOf(TAG_NO_MOVE, TAG_NO_ATTACK, TAG_NO_FEED, TAG_NO_EAT)

    /** How long the gaze holds without an order. */
    private const val GAZE_TICKS = 15 * 20

    /** Beyond this distance the gaze breaks. */
    private const val MAX_GAZE_DISTANCE = 8.0

    /** Radius around the compelled mob searched for kill options and further victims of a type. */
    private const val KILL_RANGE = 16.0

    /** A victim farther than this from its driven mob is lost. */
    private const val FOLLOW_RANGE = 32.0

    /** Blocks per tick per point of movement speed while driven. */
    private const val CHASE_SPEED = 0.5

    /** Ticks between a driven mob's blows. */
    private const val ATTACK_INTERVAL = 20

    /** An open gaze, keyed by the compeller's uuid in [sessions]. */
    private class Session(val target: class_1309, val orders: Int, val start: Int)

    /** A mob's kill order, keyed by the mob's uuid in [killOrders]. */
    private class KillOrder(val mob: class_1308, val kind: Int, val id: String) {
        var victim: class_1309? = null
        var nextAttack = 0

        /** Where the mob stood when last pushed toward its victim; null while not pushing. */
        var pushedFrom: class_243? = null
    }

    /**
     * Touched only on the server thread; the packet receiver hands its work over through
     * server.execute.
     */
    private val sessions = HashMap<UUID, Session>()
    /**
     * Players held in an open gaze. start refuses a player already in this set.
     */
    private val gazed = HashSet<UUID>()
    private val killOrders = HashMap<UUID, KillOrder>()

    fun register() {
        ServerPlayNetworking.registerGlobalReceiver(ORDER_PACKET) { server, player, _, buf, _ ->
            val order = buf.method_10816()
            // Kind and id are only on the wire for kill orders; other orders get 0 and "".
            val kind = if (order == ORDER_KILL) buf.method_10816() else 0
            val id = if (order == ORDER_KILL) buf.method_19772() else ""
            server.execute { choose(player, order, kind, id) }
        }
        ServerTickEvents.END_SERVER_TICK.register { tick(it) }
        // Players compelled not to eat can't start eating food.
        UseItemCallback.EVENT.register { player, _, hand ->
            val stack = player.method_5998(hand)
            // Only the eating use is refused; every other use passes on to the normal handling.
            if (forbidsEating(player) && stack.method_7909().method_7853(stack) == class_1839.field_8950)
                class_1271.method_22431(stack)
            else
                class_1271.method_22430(stack)
        }
    }

    /**
     * Holds [target] in the vampire's gaze and opens the compel menu on the vampire's client.
     * Returns whether the ability was used; refusals are told to the vampire here.
     */
    fun start(vampire: class_3222, target: class_1309): Boolean {
        if (Vampirism.hasState(vampire, 1)) {
            VampireAbilities.message(vampire, "too_weak_desiccated")
            return false
        }
        // A target already held by a feeding or by another vampire's gaze cannot be compelled.
        if (!canCompel(vampire, target) || BloodFeeding.isHeld(target) || target.method_5667() in gazed) {
            VampireAbilities.message(vampire, "cant_compel", target.method_5476())
            return false
        }

        // One gaze per vampire. Starting another lets the previous target go without a close
        // packet, and the client's new menu replaces the old one.
        sessions.remove(vampire.method_5667())?.let { letGo(it) }
        val orders = ordersFor(target)
        // The offered orders are fixed when the gaze begins, and choose accepts only these.
        sessions[vampire.method_5667()] = Session(target, orders, vampire.field_13995.method_3780())
        // Players are held through [gazed]; mobs are held by the feeding freeze.
        if (target is class_3222) gazed.add(target.method_5667()) else BloodFeeding.freeze(target)
        ArrowCatching.dropHeld(vampire)

        val buf = PacketByteBufs.create()
        buf.method_10804(target.method_5628())
        buf.method_10804(orders)
        ServerPlayNetworking.send(vampire, OPEN_PACKET, buf)
        // Sent after the open packet, so the client menu is already open when the options arrive.
        if (target is class_1308) sendKillOptions(vampire, target)
        return true
    }

    /** Players may be compelled, vampires only by the Ancient that sired them; mobs always. */
    private fun canCompel(vampire: class_3222, target: class_1309): Boolean = when (target) {
        is class_3222 -> !Vampirism.isVampire(target) ||
            (Vampirism.tier(vampire) == AgeTier.ANCIENT && Vampirism.data(target).sireUuid == vampire.method_5667())
        is class_1308 -> true
        else -> false
    }

    /** The orders [target] can be given, as a bit set of `1 shl ORDER_*`. Kill options go separately. */
    private fun ordersFor(target: class_1309): Int {
        // Every target is offered the attack and eating bans.
        var orders = bit(ORDER_NO_ATTACK) or bit(ORDER_NO_EAT)
        if (target is class_3222) {
            orders = orders or bit(ORDER_STAY)
            val vampire = Vampirism.isVampire(target)
            // Only vampires and risen players are offered the feeding ban.
            if (vampire || VampireTurning.isRisen(target)) orders = orders or bit(ORDER_NO_FEED)
            if (vampire) {
                // A vampire already barred from its ring is offered putting it back on. Otherwise
                // it is offered taking the ring off, but only while it has one.
                if (Vampirism.data(target).ringForbidden) {
                    orders = orders or bit(ORDER_RING_ON)
                } else if (VampireRingCompulsion.hasRing(target)) {
                    orders = orders or bit(ORDER_RING_OFF)
                }
            }
        }
        // Release is offered only when there is something to release: a ban tag or a running kill
        // order.
        if (TAGS.any { it in target.method_5752() } || target.method_5667() in killOrders) {
            orders = orders or bit(ORDER_RELEASE)
        }
        return orders
    }

    private fun bit(order: Int) = 1 shl order

    /** A mob can take a kill order when it has an attack of its own. */
    private fun canFight(mob: class_1308): Boolean = mob.method_5996(class_5134.field_23721) != null

    /** Sends the players and mob types around [mob] that it can be ordered to kill, nearest first. */
    private fun sendKillOptions(vampire: class_3222, mob: class_1308) {
        if (!canFight(mob)) return
        // Searches 16 blocks around the mob's box. The mob itself and the compelling vampire are
        // never options.
        val nearby = mob.method_37908().method_8390(class_1309::class.java, mob.method_5829().method_1014(KILL_RANGE)) {
            it !== mob && it !== vampire && isVictim(it)
        }
        val options = ArrayList<KillOption>()
        for (player in nearby.filterIsInstance<class_3222>()) {
            val name = player.method_7334().name
            // Distance is measured to the compelled mob and is used for sorting and display only.
            options += KillOption(KIND_PLAYER, name, optionName(KIND_PLAYER, name), 1, player.method_5739(mob).toDouble())
        }
        // One option per mob type, with its count and its nearest member's distance. Three zombies
        // at 4, 9 and 12 blocks give count 3 and distance 4.
        for ((type, group) in nearby.filterIsInstance<class_1308>().groupBy { it.method_5864() }) {
            val id = type.method_5882()
            options += KillOption(KIND_TYPE, id, optionName(KIND_TYPE, id), group.size, group.minOf { it.method_5739(mob).toDouble() })
        }
        // Nothing is sent when no victim is in range, and the menu shows only the plain orders.
        if (options.isEmpty()) return

        val buf = PacketByteBufs.create()
        val sorted = options.sortedWith(KillOptionDistanceComparator())
        buf.method_10804(sorted.size)
        for (option in sorted) {
            buf.method_10804(option.kind)
            // Same field order as CompelMenu.readKillOptions.
            buf.method_10814(option.id)
            buf.method_10804(option.count)
            buf.writeDouble(option.distance)
        }
        ServerPlayNetworking.send(vampire, KILL_OPTIONS_PACKET, buf)
    }

    /** A kill option's display name: a player's name, or the mob type's name. */
    fun optionName(kind: Int, id: String): class_2561 =
        if (kind == KIND_PLAYER) class_2561.method_43470(id) else class_2561.method_43471(id)

    /** Mobs and players in survival or adventure can be killed on order. */
    private fun isVictim(entity: class_1309): Boolean = entity.method_5805() && when (entity) {
        is class_3222 -> !entity.method_7337() && !entity.method_7325()
        is class_1308 -> true
        else -> false
    }

    /** The vampire picked [order] (or cancelled) in the compel menu. */
    private fun choose(vampire: class_3222, order: Int, kind: Int, id: String) {
        // A choice with no open session, late or repeated, is dropped.
        val session = sessions.remove(vampire.method_5667()) ?: return
        // The target is let go whatever was chosen, before the order is applied.
        letGo(session)
        val target = session.target
        if (order == ORDER_CANCEL || !target.method_5805()) return
        // A kill order is not in the offered bit set, so it is checked on its own here. If no
        // victim is found, giveKillOrder stores nothing.
        if (order == ORDER_KILL) {
            if (target is class_1308 && canFight(target)) giveKillOrder(target, kind, id)
            return
        }
        // Any other order is ignored unless it was offered when the gaze began.
        if ((session.orders and bit(order)) == 0) return

        when (order) {
            ORDER_STAY -> target.method_5780(TAG_NO_MOVE)
            ORDER_NO_ATTACK -> {
                target.method_5780(TAG_NO_ATTACK)
                if (target is class_1308) {
                    // A mob barred from attacking also loses its kill order.
                    endKillOrder(target)
                    target.method_5980(null)
                }
            }
            ORDER_NO_FEED -> {
                target.method_5780(TAG_NO_FEED)
                if (target is class_3222) BloodFeeding.releaseAll(target)
            }
            ORDER_NO_EAT -> target.method_5780(TAG_NO_EAT)
            ORDER_RING_OFF -> if (target is class_3222) VampireRingCompulsion.takeOff(target)
            ORDER_RING_ON -> if (target is class_3222) VampireRingCompulsion.putOn(target)
            ORDER_RELEASE -> {
                for (tag in TAGS) target.method_5738(tag)
                if (target is class_1308) endKillOrder(target)
            }
            else -> return
        }
        // The ring ban tells the target itself.
        if (target is class_3222 && order != ORDER_RING_OFF) {
            target.method_7353(
                class_2561.method_43471("message.tvd-vampires.compelled.${orderKey(order)}")
                    .method_27695(class_124.field_1056, class_124.field_1080),
                true,
            )
        }
    }

    /** Lang-key fragment of an order, shared with the compel menu. */
    fun orderKey(order: Int): String = when (order) {
        ORDER_STAY -> "stay"
        ORDER_NO_ATTACK -> "no_attack"
        ORDER_NO_FEED -> "no_feed"
        ORDER_NO_EAT -> "no_eat"
        ORDER_RING_OFF -> "ring_off"
        ORDER_RING_ON -> "ring_on"
        ORDER_KILL -> "kill"
        ORDER_RELEASE -> "release"
        else -> "cancel"
    }

    /** Lets the target go: the player's gaze bit clears on the next tick, a mob thaws. */
    private fun letGo(session: Session) {
        val target = session.target
        if (target is class_3222) gazed.remove(target.method_5667()) else BloodFeeding.unfreeze(target)
    }

    private fun tick(server: MinecraftServer) {
        val now = server.method_3780()
        if (sessions.isNotEmpty()) {
            // Iterates over a copy, because sessions are removed inside the loop.
            for ((id, session) in sessions.entries.toList()) {
                // A compeller who left the server is null; the session still ends and the target
                // is freed.
                val vampire = server.method_3760().method_14602(id)
                if (vampire != null && holds(vampire, session, now)) continue
                sessions.remove(id)
                letGo(session)
                if (vampire != null) ServerPlayNetworking.send(vampire, CLOSE_PACKET, PacketByteBufs.empty())
            }
        }
        if (killOrders.isNotEmpty()) {
            // Dead or removed mobs drop their orders here, and a live mob's order ends in
            // driveMob.
            killOrders.values.removeIf { !it.mob.method_5805() || it.mob.method_31481() }
        }
    }

    /** Whether the gaze still holds: both alive and near, the vampire able to act, no timeout. */
    private fun holds(vampire: class_3222, session: Session, now: Int): Boolean {
        val target = session.target
        if (!vampire.method_5805() || VampireConditions.cannotAct(vampire)) return false
        // A target that dies, is removed or is in another world breaks the gaze.
        if (!target.method_5805() || target.method_31481() || target.method_37908() != vampire.method_37908()) return false
        // A player in creative or spectator breaks the gaze.
        if (target is class_3222 && (target.method_7337() || target.method_7325())) return false
        // Holds for up to 300 ticks after start. Distances are compared squared, so 8 blocks is
        // 64.
        return now - session.start <= GAZE_TICKS &&
            vampire.method_5858(target) <= MAX_GAZE_DISTANCE * MAX_GAZE_DISTANCE
    }

    /** Held still in a vampire's gaze until an order is given (state bit 0x400). */
    fun isHeldInGaze(player: class_1657): Boolean = player.method_5667() in gazed

    /**
     * Compelled not to attack: no targeting and no damage dealt, except to the mob's own kill
     * victim. Command tags exist only on the server, so this is false on the client.
     */
    @JvmStatic
    fun forbidsAttack(attacker: class_1309, target: class_1309): Boolean =
        attacker.method_5752().contains(TAG_NO_ATTACK) && killOrders[attacker.method_5667()]?.victim !== target

    @JvmStatic
    fun forbidsFeeding(player: class_1657): Boolean = player.method_5752().contains(TAG_NO_FEED)

    @JvmStatic
    fun forbidsEating(entity: class_1309): Boolean = entity.method_5752().contains(TAG_NO_EAT)

    /**
     * The kill-order map lives on the server, so a client-side world always gets false.
     */
    @JvmStatic
    fun hasKillOrder(mob: class_1308): Boolean =
        !mob.method_37908().field_9236 && mob.method_5667() in killOrders

    private fun giveKillOrder(mob: class_1308, kind: Int, id: String) {
        val order = KillOrder(mob, kind, id)
        // With no victim in range, no order is stored and the mob goes on as before.
        order.victim = findVictim(mob, kind, id) ?: return
        killOrders[mob.method_5667()] = order
    }

    /** The nearest victim of a kill order, or null when none is left in range. */
    private fun findVictim(mob: class_1308, kind: Int, id: String): class_1309? {
        val candidates: List<class_1309> = if (kind == KIND_PLAYER) {
            // Players are matched by name anywhere in the mob's world; canChase then applies the
            // 32-block limit.
            mob.method_37908().method_18456().filter { it.method_7334().name == id }
        } else {
            // Mob types are searched only within 16 blocks, matched by translation key.
            mob.method_37908().method_8390(class_1308::class.java, mob.method_5829().method_1014(KILL_RANGE)) {
                it !== mob && it.method_5864().method_5882() == id
            }
        }
        // Picks the nearest by squared distance, or null when every candidate is out of reach.
        return candidates.filter { it !== mob && canChase(mob, it) }.minByOrNull { it.method_5858(mob) }
    }

    private fun canChase(mob: class_1308, victim: class_1309): Boolean =
        isVictim(victim) && !victim.method_31481() && victim.method_37908() == mob.method_37908() &&
            victim.method_5858(mob) <= FOLLOW_RANGE * FOLLOW_RANGE

    /**
     * Runs a mob's kill order in place of its own AI for this tick: face the victim, walk at it,
     * jump when blocked, and strike when in reach. A dead type victim is replaced by the next
     * nearest of its type; a player victim ends the order.
     */
    @JvmStatic
    fun driveMob(mob: class_1308) {
        val order = killOrders[mob.method_5667()] ?: return
        // The current victim is kept while it can still be chased, even if another is nearer.
        val current = order.victim?.takeIf { canChase(mob, it) }
        // A lost player victim ends the order. A lost type victim is replaced by the nearest of
        // its type in range.
        val victim = current ?: (if (order.kind == KIND_TYPE) findVictim(mob, order.kind, order.id) else null)
        if (victim == null) {
            endKillOrder(mob)
            return
        }
        order.victim = victim

        val dx = victim.method_23317() - mob.method_23317()
        val dz = victim.method_23321() - mob.method_23321()
        // atan2 gives the angle from +x, and subtracting 90° gives the game's yaw, where 0 faces
        // +z. A victim straight along +z gives 90° - 90° = yaw 0.
        val yaw = (Math.toDegrees(atan2(dz, dx)) - 90.0).toFloat()
        mob.method_36456(yaw)
        mob.field_6283 = yaw
        mob.field_6241 = yaw

        // Reach is twice the mob's method_17681: 0.6 gives 1.2.
        val reach = mob.method_17681() * 2.0
        // Compared squared, with the victim's method_17681 added. Reach 1.2 and 0.6 allow 1.44 +
        // 0.6 = 2.04, about 1.43 blocks.
        if (mob.method_5858(victim) > reach * reach + victim.method_17681()) {
            // Floored so a victim straight above or below does not cause a division by zero.
            val length = sqrt(dx * dx + dz * dz).coerceAtLeast(1.0e-4)
            // With a speed attribute of 0.25, the push is 0.125 blocks per tick.
            val speed = mob.method_26825(class_5134.field_23719) * CHASE_SPEED
            // Barely moved since the last push: something is in the way.
            val from = order.pushedFrom
            // Jumps when the mob moved less than a quarter of the push since the last one; 0.0625
            // is 0.25 squared.
            mob.method_6100(from != null && horizontalDistanceSqr(from, mob.method_19538()) < speed * speed * 0.0625)
            // Only horizontal motion is replaced. The vertical part is kept, so gravity and jumps
            // still apply.
            mob.method_18799(class_243(dx / length * speed, mob.method_18798().field_1351, dz / length * speed))
            order.pushedFrom = mob.method_19538()
        } else {
            mob.method_6100(false)
            order.pushedFrom = null
            // nextAttack is set from the same counter it is checked against, so blows come at
            // least 20 ticks apart.
            if (mob.field_6012 >= order.nextAttack) {
                order.nextAttack = mob.field_6012 + ATTACK_INTERVAL
                mob.method_23667(class_1268.field_5808, true)
                mob.method_6121(victim)
            }
        }
    }

    private fun horizontalDistanceSqr(a: class_243, b: class_243): Double {
        val x = a.field_1352 - b.field_1352
        val z = a.field_1350 - b.field_1350
        return x * x + z * z
    }

    private fun endKillOrder(mob: class_1308) {
        // A mob with no order has nothing to undo.
        if (killOrders.remove(mob.method_5667()) == null) return
        // Resets what driving may have left set, so the mob's own AI starts from rest.
        mob.method_5942().method_6340()
        mob.field_6212 = 0f
        mob.field_6250 = 0f
        mob.method_6100(false)
    }
}
