package name.modid.vampire

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents
import net.minecraft.class_1282
import net.minecraft.class_1293
import net.minecraft.class_1309
import net.minecraft.class_1657
import net.minecraft.class_3222
import net.minecraft.class_3417
import net.minecraft.class_3419
import net.minecraft.class_8103
import net.minecraft.server.MinecraftServer

import java.util.UUID

/**
 * Blood sharing and the turn of a mortal into a vampire.
 *
 * * **Sharing**: the vampire bites their own wrist ([VampireAbilities.ACTION_SHARE_BLOOD]) and,
 *   from [BITE_TICK] on, holds it out as an offering ([VampireData.offering]) until it is lowered. A
 *   recipient named with the ability is held in front of the vampire for [DURATION] ticks and drinks at
 *   [DRINK_TICK].
 * * **Infusion**: a mortal player who drinks carries the sire's blood for [INFUSION_TICKS] of game time,
 *   healing [VampireData.infusionHealPerSecond] each second. Anyone else is healed once instead.
 * * **Transition**: an infused mortal who dies falls ([VampireData.TRANSITION_FALLEN]) instead, rises
 *   ([VampireData.TRANSITION_RISEN]) after [FALLEN_TICKS], and becomes a vampire with the first sip of
 *   blood ([onFed]). A risen player who has not fed within [RISEN_TICKS] dies of the failed transition.
 *
 * Transition deadlines and the infusion's end are world game time, so they survive restarts.
 */
object VampireTurning {

    /** The share animation's total length; the recipient is released after it. */
    const val DURATION = 30

    /** Tick at which the wrist is bitten and the offering starts. */
    const val BITE_TICK = 6

    /** Tick at which the wrist reaches the recipient, who drinks. */
    const val DRINK_TICK = 13

    /** Game ticks an infusion lasts: one day. */
    const val INFUSION_TICKS = 24000L

    /** Game ticks spent fallen before rising. */
    const val FALLEN_TICKS = 200L

    /** Game ticks a risen player has to feed: one day. */
    const val RISEN_TICKS = 24000L

    /** A recipient that is not infused is healed this many seconds of the sharer's healing at once. */
    private const val DRINK_HEAL_SECONDS = 10f

    /** Beyond this distance the recipient slips away. */
    private const val MAX_SHARE_DISTANCE = 4.0

    /** One share in progress, keyed by the sharer's uuid in [shares]. */
    private class Share(val recipient: class_1309?, val start: Int)

    /**
     * Keyed by the sharer, so each sharer has at most one share.
     */
    private val shares = HashMap<UUID, Share>()

    /** Player recipients being held for sharing (state bit 0x80). */
    private val heldPlayers = HashSet<UUID>()

    fun register() {
        ServerTickEvents.END_SERVER_TICK.register { tick(it) }
        /**
         * A leaving sharer releases their recipient. A leaving recipient only drops out of
         * heldPlayers; their share ends when the tick finds them gone.
         */
        ServerPlayConnectionEvents.DISCONNECT.register { handler, _ ->
            val player = handler.field_14140
            shares[player.method_5667()]?.let { end(player.method_5667(), it) }
            heldPlayers.remove(player.method_5667())
        }
    }

    /** A risen player may feed; the first sip completes the turn. */
    fun isRisen(player: class_1657): Boolean =
        Vampirism.data(player).transition == VampireData.TRANSITION_RISEN

    /** Sharing until the recipient is released, and offering while the wrist is held out. */
    fun isSharing(player: class_1657): Boolean =
        shares.containsKey(player.method_5667()) || Vampirism.data(player).offering

    fun isHeldForSharing(player: class_1657): Boolean = player.method_5667() in heldPlayers

    /**
     * Bites the wrist and offers it, to [target] when one is given. Returns whether the ability was used.
     */
    fun shareBlood(player: class_3222, target: class_1309?): Boolean {
        if (Vampirism.hasState(player, 1)) {
            VampireAbilities.message(player, "too_weak_desiccated")
            return false
        }
        // Already held by someone else.
        if (target != null && BloodFeeding.isHeld(target)) {
            VampireAbilities.message(player, "cannot_feed")
            return false
        }
        shares[player.method_5667()] = Share(target, player.field_13995.method_3780())
        if (target != null) {
            BloodFeeding.freeze(target)
            // Only players go into heldPlayers; other recipients are only frozen.
            if (target is class_3222) heldPlayers.add(target.method_5667())
        }
        ArrowCatching.dropHeld(player)
        VampireAbilities.sendAction(player, target, VampireAbilities.ACTION_SHARE_BLOOD)
        return true
    }

    /** Lowers the wrist and releases the recipient. Safe to call at any time. */
    fun stopOffering(player: class_3222) {
        Vampirism.data(player).offering = false
        shares[player.method_5667()]?.let { end(player.method_5667(), it) }
    }

    /**
     * Called when [entity] is about to die. An infused mortal falls into the transition instead, at
     * 1 hp; returns true to cancel the death. A death that stands clears any infusion or transition.
     */
    fun tryStartTransition(entity: class_3222, source: class_1282): Boolean {
        if (Vampirism.isVampire(entity)) return false
        val data = Vampirism.data(entity)
        // Falls only when not already in transition, the infusion is still running in game time,
        // and the death comes neither from a failed transition nor from a source in the excluded
        // tag.
        if (data.transition == 0 && data.infusionUntil > gameTime(entity.field_13995) &&
            !source.method_49708(VampireCombat.FAILED_TRANSITION) &&
            !source.method_48789(class_8103.field_42242)
        ) {
            // Set to 1 hp so the cancelled death leaves the player alive.
            entity.method_6033(1f)
            data.transition = VampireData.TRANSITION_FALLEN
            // For example, falling at game time 1000 means rising at 1200.
            data.transitionDeadline = gameTime(entity.field_13995) + FALLEN_TICKS
            BloodFeeding.releaseAll(entity)
            ArrowCatching.dropHeld(entity)
            stopOffering(entity)
            return true
        }
        if (data.transition != 0 || data.infusionUntil != 0L) clearTurning(entity, data)
        return false
    }

    /** A sip of blood: completes the turn of a risen player. */
    fun onFed(player: class_3222) {
        if (!isRisen(player)) return
        val data = Vampirism.data(player)
        // The infusion's sire becomes the permanent sire.
        val sireName = data.infusionSire
        val sireUuid = data.infusionSireUuid
        data.sireName = sireName
        data.sireUuid = sireUuid
        Vampirism.makeVampire(player)
        // An online sire learns of the new progeny at once.
        sireUuid?.let { player.field_13995.method_3760().method_14602(it) }?.let {
            Vampirism.data(it).progeny[player.method_5667()] = player.method_7334().name
        }
        VampireAbilities.message(player, "turned")
    }

    private fun gameTime(server: MinecraftServer): Long = server.method_30002().method_8510()

    private fun tick(server: MinecraftServer) {
        // now, the server tick count, drives shares and the heal every 20 ticks; time, world game
        // time, drives the deadlines.
        val now = server.method_3780()
        if (shares.isNotEmpty()) tickShares(server, now)
        val time = gameTime(server)
        for (player in server.method_3760().method_14571()) {
            val data = Vampirism.data(player)
            when (data.transition) {
                VampireData.TRANSITION_FALLEN -> if (time >= data.transitionDeadline) {
                    data.transition = VampireData.TRANSITION_RISEN
                    // A player rising at game time 1200 has until 25200 to feed.
                    data.transitionDeadline = time + RISEN_TICKS
                }
                VampireData.TRANSITION_RISEN -> if (time >= data.transitionDeadline) {
                    // Cleared first, so the death cannot start another transition.
                    clearTurning(player, data)
                    player.method_5643(VampireCombat.source(player, VampireCombat.FAILED_TRANSITION), Float.MAX_VALUE)
                    continue
                }
            }
            // Not infused, so nothing more to do.
            if (data.infusionUntil == 0L) continue
            // The sire's blood is kept for the whole transition.
            if (data.transition == 0 && time >= data.infusionUntil) {
                clearTurning(player, data)
            } else if (now % 20 == 0 && player.method_5805()) {
                player.method_6025(data.infusionHealPerSecond)
            }
        }
    }

    private fun tickShares(server: MinecraftServer, now: Int) {
        // Iterates over a copy because end removes entries during the loop.
        for ((id, share) in shares.entries.toList()) {
            val sharer = server.method_3760().method_14602(id)
            if (sharer == null || !sharer.method_5805()) {
                end(id, share)
                continue
            }
            // stopOffering lowers the wrist and also ends this share.
            if (VampireConditions.cannotAct(sharer)) {
                stopOffering(sharer)
                continue
            }
            val t = now - share.start
            // The offering starts on exactly this tick and stays up after the share ends, until it
            // is lowered.
            if (t == BITE_TICK) Vampirism.data(sharer).offering = true
            val recipient = share.recipient
            if (recipient == null) {
                // With no recipient, the share ends at the bite and only the offering remains.
                if (t >= BITE_TICK) end(id, share)
                continue
            }
            // The share ends when the recipient dies, is removed, is in another world, or is more
            // than 4 blocks away (squared distance against 4 squared).
            if (!recipient.method_5805() || recipient.method_31481() || recipient.method_37908() != sharer.method_37908() ||
                sharer.method_5858(recipient) > MAX_SHARE_DISTANCE * MAX_SHARE_DISTANCE
            ) {
                end(id, share)
                continue
            }
            // Holds the recipient in front on every tick until the share ends.
            VampireAbilities.pin(sharer, recipient, false)
            // The recipient drinks on exactly one tick.
            if (t == DRINK_TICK) drink(sharer, recipient)
            if (t >= DURATION) end(id, share)
        }
    }

    /** Ends a share and releases its recipient; the offering itself goes on. */
    private fun end(id: UUID, share: Share) {
        shares.remove(id)
        val recipient = share.recipient ?: return
        BloodFeeding.unfreeze(recipient)
        heldPlayers.remove(recipient.method_5667())
    }

    /** The recipient drinks: a mortal player is infused, anyone else is healed at once. */
    private fun drink(sharer: class_3222, recipient: class_1309) {
        // The sharer's regen per second. A recipient who is not infused gets 10 seconds' worth, so
        // 0.5 per second heals 5 at once.
        val heal = VampireStats.regenPerSecond(Vampirism.data(sharer).level, Vampirism.tier(sharer), Vampirism.bloodBoost(sharer))
        // Only a mortal player not in transition is infused; anyone else, a risen player included,
        // is healed instead.
        if (recipient is class_3222 && !Vampirism.isVampire(recipient) && Vampirism.data(recipient).transition == 0) {
            infuse(recipient, sharer, heal)
        } else {
            recipient.method_6025(heal * DRINK_HEAL_SECONDS)
        }
        sharer.method_37908().method_43128(
            null, recipient.method_23317(), recipient.method_23320(), recipient.method_23321(),
            class_3417.field_20613, class_3419.field_15248, 0.7f, 0.8f,
        )
    }

    private fun infuse(recipient: class_3222, sharer: class_3222, healPerSecond: Float) {
        val data = Vampirism.data(recipient)
        // Drinking again restarts the full day from the current game time.
        data.infusionUntil = gameTime(recipient.field_13995) + INFUSION_TICKS
        data.infusionSire = sharer.method_7334().name
        data.infusionSireUuid = sharer.method_5667()
        data.infusionSireAncient = Vampirism.tier(sharer) == AgeTier.ANCIENT
        data.infusionHealPerSecond = healPerSecond
        // A marker effect as long as the infusion; clearTurning removes it. 24000 fits in an Int.
        recipient.method_6092(class_1293(ModEffects.VAMPIRE_BLOOD, INFUSION_TICKS.toInt(), 0))
    }

    /** Ends the transition and the infusion, with its marker effect. */
    fun clearTurning(player: class_1657, data: VampireData) {
        data.transition = 0
        data.transitionDeadline = 0L
        data.infusionUntil = 0L
        data.infusionSire = ""
        data.infusionSireUuid = null
        data.infusionSireAncient = false
        data.infusionHealPerSecond = 0f
        player.method_6016(ModEffects.VAMPIRE_BLOOD)
    }
}
