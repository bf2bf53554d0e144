/*
 * Runs vampire abilities on the server and reports them to clients. An ability packet carries an
 * ability id and a client-chosen entity id; use then runs on the server thread, checks state, busy
 * activities and cooldowns, resolves the target and dispatches to the matching ability object.
 * Only success starts a cooldown, stored as a ready tick and sent to the client.
 */
package name.modid.vampire

import name.modid.TvdVampires
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs
import net.fabricmc.fabric.api.networking.v1.PlayerLookup
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking
import net.minecraft.class_1297
import net.minecraft.class_1308
import net.minecraft.class_1309
import net.minecraft.class_1657
import net.minecraft.class_243
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_3222

object VampireAbilities {
    val ABILITY_PACKET: class_2960 = TvdVampires.id("ability")
    val ACTION_PACKET: class_2960 = TvdVampires.id("vampire_action")
    val COOLDOWN_PACKET: class_2960 = TvdVampires.id("ability_cooldown")

    /**
     * Ability ids also index the player's cooldowns array, so use range-checks them first.
     */
    const val ABILITY_HEART_RIP = 0
    const val ABILITY_NECK_SNAP = 1
    const val ABILITY_SHARE_BLOOD = 2
    const val ABILITY_COMPEL = 3

    const val ACTION_HEART_RIP = 1
    const val ACTION_NECK_SNAP = 2
    const val ACTION_STAKE = 3
    const val ACTION_SHARE_BLOOD = 4
    const val ACTION_REPELLED = 5
    const val ACTION_DEFLECT = 6
    const val ACTION_ARROW_BLOCK = 7
    const val ACTION_MOUTH_BLOOD = 8
    const val ACTION_BACK_STAB = 9
    const val ACTION_COUNTER_STAKE = 10
    const val ACTION_SELF_STAKE = 11

    const val DEFLECT_HAND = 0
    const val DEFLECT_WEAPON = 1
    const val BACK_STAB_MISS = 0
    const val BACK_STAB_HEART = 1
    const val COUNTER_TEMPLE = 0
    const val COUNTER_HEART = 1

    const val FLAG_BEHIND = 1
    const val FLAG_SLEEPING = 2

    private const val REACH = 3.5
    private const val TOLERANCE = 1.5

    /**
     * Cooldown in ticks, e.g. 200 for heart rip is 10 seconds; unknown ids get 0.
     */
    fun cooldownOf(ability: Int): Int = when (ability) {
        ABILITY_HEART_RIP -> 200
        ABILITY_NECK_SNAP -> 100
        ABILITY_SHARE_BLOOD -> 40
        ABILITY_COMPEL -> 40
        else -> 0
    }

    fun register() {
        ServerPlayNetworking.registerGlobalReceiver(ABILITY_PACKET) { server, player, _, buf, _ ->
            val ability = buf.method_10816()
            val targetId = buf.method_10816()
            server.execute { use(player, ability, targetId) }
        }
    }

    private fun use(player: class_3222, ability: Int, targetId: Int) {
        if (!player.method_5805() || player.method_7325()) return
        if (!Vampirism.isVampire(player)) return message(player, "not_vampire")
        if (Vampirism.hasState(player, 44)) return

        // Lowering an offered wrist skips the busy and cooldown checks and never starts a
        // cooldown.
        if (ability == ABILITY_SHARE_BLOOD && Vampirism.data(player).offering) {
            VampireTurning.stopOffering(player)
            return message(player, "wrist_lowered")
        }

        if (isBusy(player)) return message(player, "busy")

        if (ability !in ABILITY_HEART_RIP..ABILITY_COMPEL) return

        // The cooldowns entry is the server tick when the ability is ready; 30 ticks left shows as
        // 1.5 seconds.
        val now = player.field_13995.method_3780()
        val ready = Vampirism.data(player).cooldowns[ability]
        if (ready > now) {
            return message(player, "cooldown", class_2561.method_43471("key.tvd-vampires.${keyName(ability)}"), "%.1f".format((ready - now) / 20f))
        }

        val target = resolveTarget(player, targetId)
        // Heart rip, neck snap and compel need a target, else noTarget returns false; share blood
        // accepts a null target.
        val used = when (ability) {
            ABILITY_HEART_RIP -> target?.let { VampireRip.use(player, it) } ?: noTarget(player)
            ABILITY_NECK_SNAP -> target?.let { VampireNeckSnap.use(player, it) } ?: noTarget(player)
            ABILITY_SHARE_BLOOD -> VampireTurning.shareBlood(player, target)
            ABILITY_COMPEL -> target?.let { VampireCompulsion.start(player, it) } ?: noTarget(player)
            else -> false
        }
        // Only a true result starts the cooldown, so failed attempts cost nothing.
        if (used) startCooldown(player, ability)
    }

    private fun noTarget(player: class_3222): Boolean {
        message(player, "no_target")
        return false
    }

    private fun keyName(ability: Int) = when (ability) {
        ABILITY_HEART_RIP -> "heart_rip"
        ABILITY_NECK_SNAP -> "neck_snap"
        ABILITY_SHARE_BLOOD -> "share_blood"
        else -> "compel"
    }

    /**
     * Stores the ready tick and sends the ability id and cooldown length to the player as two var
     * ints.
     */
    fun startCooldown(player: class_3222, ability: Int) {
        val ticks = cooldownOf(ability)
        Vampirism.data(player).cooldowns[ability] = player.field_13995.method_3780() + ticks
        val buf = PacketByteBufs.create()
        buf.method_10804(ability)
        buf.method_10804(ticks)
        ServerPlayNetworking.send(player, COOLDOWN_PACKET, buf)
    }

    /**
     * True while any feeding, rip, neck snap, blood sharing or staking is running for the player.
     */
    fun isBusy(player: class_1657): Boolean =
        BloodFeeding.isFeeding(player) ||
            VampireRip.isActive(player) ||
            VampireNeckSnap.isActive(player) ||
            VampireTurning.isSharing(player) ||
            VampireStakes.isStabbing(player)

    // Uses the client's claimed target when it is close enough, otherwise falls back to a server-side lookup.
    private fun resolveTarget(player: class_3222, targetId: Int): class_1309? {
        val claimed = player.method_37908().method_8469(targetId) as? class_1309
        val max = REACH + TOLERANCE
        // Distance is compared squared: REACH + TOLERANCE is 5.0 blocks, so the limit is 25.0.
        val target = if (claimed != null && claimed.method_5805() && claimed !== player && player.method_5858(claimed) <= max * max) {
            claimed
        } else {
            BloodFeeding.findTarget(player)
        }
        // Creative and spectator players are rejected even when the fallback lookup picked them.
        if (target is class_3222 && (target.method_7337() || target.method_7325())) return null
        return target
    }

    /**
     * A negative dot product of the victim's body-facing vector and the horizontal direction to
     * the player means the player is in the half behind it. Within 0.01 blocks horizontally no
     * direction exists, so the result is false.
     */
    fun isBehind(player: class_1297, victim: class_1309): Boolean {
        val facing = class_243.method_1030(0f, victim.field_6283)
        val toVampire = class_243(player.method_23317() - victim.method_23317(), 0.0, player.method_23321() - victim.method_23321())
        if (toVampire.method_1027() < 1.0E-4) return false
        return facing.method_1026(toVampire.method_1029()) < 0
    }

    /**
     * Drags the victim to a point in front of the player at half their combined widths plus gap,
     * e.g. two 0.6-wide entities with the default gap end up 0.85 apart.
     */
    fun pin(player: class_1657, victim: class_1309, behind: Boolean, gap: Double = 0.25) {
        val forward = class_243.method_1030(0f, player.method_36454())
        val distance = (player.method_17681() + victim.method_17681()) / 2.0 + gap
        val spot = player.method_19538().method_1019(forward.method_1021(distance))
        if (victim is class_1308 && victim.method_5987()) victim.method_5814(spot.field_1352, victim.method_23318(), spot.field_1350)
        // Every victim gets a velocity of half the remaining horizontal gap, with any upward speed
        // cut to zero.
        val pull = class_243(spot.field_1352 - victim.method_23317(), 0.0, spot.field_1350 - victim.method_23321()).method_1021(0.5)
        victim.method_18799(class_243(pull.field_1352, victim.method_18798().field_1351.coerceAtMost(0.0), pull.field_1350))
        victim.field_6037 = true
        if (victim !is class_1657) {
            // Non-player victims take the player's yaw when caught from behind, facing away, or
            // the opposite yaw to face the player.
            val yaw = if (behind) player.method_36454() else player.method_36454() + 180f
            victim.method_36456(yaw)
            victim.field_6283 = yaw
            victim.field_6241 = yaw
        }
    }

    /**
     * Sends one action packet to the actor, players tracking actor or target, and a player target;
     * the linked set drops duplicates.
     */
    fun sendAction(actor: class_3222, target: class_1297?, action: Int, outcome: Int = 0, flags: Int = 0) {
        val receivers = linkedSetOf<class_3222>()
        receivers += actor
        receivers += PlayerLookup.tracking(actor)
        if (target != null) {
            receivers += PlayerLookup.tracking(target)
            if (target is class_3222) receivers += target
        }
        for (receiver in receivers) {
            // Each receiver gets its own buffer: actor id, target id or -1, then action, outcome
            // and flags bytes.
            val buf = PacketByteBufs.create()
            buf.method_10804(actor.method_5628())
            buf.method_10804(target?.method_5628() ?: -1)
            buf.writeByte(action)
            buf.writeByte(outcome)
            buf.writeByte(flags)
            ServerPlayNetworking.send(receiver, ACTION_PACKET, buf)
        }
    }

    fun message(player: class_3222, key: String, vararg args: Any) {
        player.method_7353(class_2561.method_43469("message.tvd-vampires.$key", *args), true)
    }
}
