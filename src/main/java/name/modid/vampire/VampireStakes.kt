package name.modid.vampire

import name.modid.item.ModItems

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents
import net.fabricmc.fabric.api.event.player.AttackEntityCallback
import net.fabricmc.fabric.api.event.player.UseItemCallback
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents
import net.minecraft.class_1268
import net.minecraft.class_1269
import net.minecraft.class_1271
import net.minecraft.class_1297
import net.minecraft.class_1309
import net.minecraft.class_1657
import net.minecraft.class_2390
import net.minecraft.class_3218
import net.minecraft.class_3222
import net.minecraft.class_3417
import net.minecraft.class_3419
import net.minecraft.server.MinecraftServer

import java.util.UUID

/**
 * Stakes and vampires.
 *
 * * **Stake** ([VampireAbilities.ACTION_STAKE]): a stake driven into a vampire face to face, or down into
 *   one lying knocked out or asleep, landing at [STAKE_HIT_TICK]. It always reaches the heart.
 * * **Back stab** ([VampireAbilities.ACTION_BACK_STAB]): a stake thrust into a vampire's back, landing at
 *   [BACK_STAB_HIT_TICK]. It reaches the heart ([VampireAbilities.BACK_STAB_HEART]) unless the vampire's
 *   age tier resists stakes ([AgeTier.stakeReduction]) and the vampire is level 8 or above.
 * * **Counter** ([VampireAbilities.ACTION_COUNTER_STAKE]): a vampire attacked from behind by a weakling
 *   seizes the stake and drives it into the attacker's temple or heart at [COUNTER_HIT_TICK].
 * * **Self stake** ([VampireAbilities.ACTION_SELF_STAKE]): a vampire who sneaks and uses a stake drives it
 *   into their own chest at [SELF_HIT_TICK].
 *
 * The hit and the ward-off follow [VampireCombat]'s rules. A hit that reaches the heart of a surviving vampire leaves them staked for their tier's
 * [AgeTier.stakeSeconds]; then the stake comes out.
 */
object VampireStakes {
    /**
     * Each duration and hit tick counts server ticks since Stab.start. Every hit tick comes before
     * its duration, so the hit lands before the action ends. For example, a stake strikes 5 ticks
     * in and ends at 14.
     */
    const val STAKE_DURATION = 14
    const val STAKE_HIT_TICK = 5
    const val BACK_STAB_DURATION = 16
    const val BACK_STAB_HIT_TICK = 6
    const val COUNTER_DURATION = 18
    const val COUNTER_HIT_TICK = 8
    const val SELF_DURATION = 18
    const val SELF_HIT_TICK = 7

    /** Damage of a stake hit; against a vampire player [VampireCombat.modifyDamage] replaces it. */
    private const val HIT_DAMAGE = 6f

    /** Damage of a self stake. */
    private const val SELF_STAB_DAMAGE = 6f

    /** Beyond this distance the stake misses. */
    private const val REACH = 4.0

    /** One stake action in progress, keyed by the actor's uuid in [stabs]. */
    private class Stab(val action: Int, val target: class_1309?, val outcome: Int, val start: Int)

    /**
     * Keyed by the actor, so each actor has at most one stake action. isStabbing reads this map.
     */
    private val stabs = HashMap<UUID, Stab>()

    fun register() {
        ServerTickEvents.END_SERVER_TICK.register { tick(it) }
        /**
         * Only a player hitting a player can start a stab. The first result cancels the plain hit,
         * and the second passes it on unchanged.
         */
        AttackEntityCallback.EVENT.register { player, _, _, entity, _ ->
            if (player is class_3222 && entity is class_3222 && tryStab(player, entity)) class_1269.field_5814
            else class_1269.field_5811
        }
        UseItemCallback.EVENT.register { player, _, hand ->
            val stack = player.method_5998(hand)
            // A self stake needs the main hand, sneaking and a stake. Any other use passes, so the
            // item behaves as usual.
            if (player is class_3222 && hand == class_1268.field_5808 && player.method_5715() &&
                stack.method_31574(ModItems.STAKE) && trySelfStake(player)
            ) class_1271.method_22431(stack) else class_1271.method_22430(stack)
        }
        /**
         * A leaving actor's stab ends at once, which unfreezes its target. Otherwise the release
         * waits for the next tick to find the actor gone.
         */
        ServerPlayConnectionEvents.DISCONNECT.register { handler, _ ->
            val id = handler.field_14140.method_5667()
            stabs[id]?.let { finish(id, it) }
        }
    }

    /** True while the player performs a stake action, the counter included. */
    fun isStabbing(player: class_1657): Boolean = stabs.containsKey(player.method_5667())

    /**
     * A weakling's stake hit from behind: the vampire seizes it and counters. Returns true when the hit
     * is taken over by the counter.
     */
    fun counterFromBehind(vampire: class_3222, attacker: class_1309): Boolean {
        // The attacker's own stab was already weighed when it began.
        if (stabs[attacker.method_5667()]?.target === vampire) return false
        // A busy vampire, or an attacker already held by feeding, is not countered.
        if (VampireAbilities.isBusy(vampire) || BloodFeeding.isHeld(attacker)) return false
        // Temple and heart each have even odds.
        val outcome = if (vampire.method_6051().method_43057() < 0.5f) VampireAbilities.COUNTER_TEMPLE else VampireAbilities.COUNTER_HEART
        // Stored under the vampire, so the vampire counts as stabbing and the attacker becomes the
        // target.
        stabs[vampire.method_5667()] = Stab(VampireAbilities.ACTION_COUNTER_STAKE, attacker, outcome, vampire.field_13995.method_3780())
        // The attacker stays frozen until finish releases them.
        BloodFeeding.freeze(attacker)
        ArrowCatching.dropHeld(vampire)
        VampireAbilities.sendAction(vampire, attacker, VampireAbilities.ACTION_COUNTER_STAKE, outcome)
        return true
    }

    /**
     * An attack with a stake on a vampire starts a stake action; true cancels the plain hit.
     */
    private fun tryStab(player: class_3222, victim: class_3222): Boolean {
        if (!player.method_6047().method_31574(ModItems.STAKE)) return false
        if (!Vampirism.isVampire(victim) || !victim.method_5805()) return false
        if (VampireConditions.cannotAct(player) || Vampirism.hasState(player, 1)) return false
        // An actor already stabbing gets true, so extra swings during the animation are swallowed
        // instead of landing as plain hits.
        if (isStabbing(player)) return true
        if (VampireAbilities.isBusy(player)) return false
        // A vampire who is already staked, or held by feeding, cannot be staked again; the plain
        // hit goes through.
        if (Vampirism.data(victim).stakedDeadline > 0 || BloodFeeding.isHeld(victim)) return false

        val sleeping = victim.method_6113()
        val lying = sleeping || Vampirism.hasState(victim, 8)
        // A lying victim never counts as struck from behind, so it always gets a plain stake.
        val behind = !lying && VampireAbilities.isBehind(player, victim)
        // Decided before the thrust, so the attacker never shows a stab that is then countered.
        if (behind && mayCounter(victim, player) && counterFromBehind(victim, player)) return true

        val action = if (behind) VampireAbilities.ACTION_BACK_STAB else VampireAbilities.ACTION_STAKE
        // The outcome is fixed here; strike reads it later.
        val outcome = if (behind) backStabOutcome(victim) else 0
        stabs[player.method_5667()] = Stab(action, victim, outcome, player.field_13995.method_3780())
        BloodFeeding.freeze(victim)
        ArrowCatching.dropHeld(player)
        val flags = (if (behind) VampireAbilities.FLAG_BEHIND else 0) or (if (sleeping) VampireAbilities.FLAG_SLEEPING else 0)
        VampireAbilities.sendAction(player, victim, action, outcome, flags)
        return true
    }

    /** From behind the stake finds the heart, unless an old vampire of level 8 or above resists it. */
    private fun backStabOutcome(victim: class_3222): Int =
        if (Vampirism.data(victim).level < 8 || Vampirism.tier(victim).stakeReduction <= 0f) VampireAbilities.BACK_STAB_HEART
        else VampireAbilities.BACK_STAB_MISS

    /** Whether the vampire's ward-off would counter this attacker's stake from behind. */
    private fun mayCounter(vampire: class_3222, attacker: class_1309): Boolean =
        !VampireCombat.sees(vampire, attacker) &&
            VampireCombat.isWeakling(vampire, attacker) &&
            !VampireConditions.cannotAct(vampire) &&
            // desiccating, held for sharing, invulnerable
            !Vampirism.hasState(vampire, 0x281)

    /**
     * Returns true whenever a vampire tries, even when busy, so the use is consumed and the stake
     * does nothing else.
     */
    private fun trySelfStake(player: class_3222): Boolean {
        if (!Vampirism.isVampire(player) || !player.method_5805() || VampireConditions.cannotAct(player)) return false
        if (VampireAbilities.isBusy(player)) {
            VampireAbilities.message(player, "busy")
            return true
        }
        stabs[player.method_5667()] = Stab(VampireAbilities.ACTION_SELF_STAKE, null, 0, player.field_13995.method_3780())
        ArrowCatching.dropHeld(player)
        VampireAbilities.sendAction(player, null, VampireAbilities.ACTION_SELF_STAKE)
        return true
    }

    private fun tick(server: MinecraftServer) {
        val now = server.method_3780()
        if (stabs.isNotEmpty()) tickStabs(server, now)
        for (player in server.method_3760().method_14571()) {
            val data = Vampirism.data(player)
            // A deadline of 0 means not staked, so the range starts at 1. The deadline is a server
            // tick count, set in stake().
            if (data.stakedDeadline in 1..now) {
                data.stakedDeadline = 0
                data.stakedBy = null
                data.stakedFromBehind = false
                data.selfStaked = false
            }
        }
    }

    private fun tickStabs(server: MinecraftServer, now: Int) {
        // Iterates over a copy because finish removes entries during the loop.
        for ((id, stab) in stabs.entries.toList()) {
            val actor = server.method_3760().method_14602(id)
            // An actor who left, died or cannot act loses the action, which also frees the target.
            if (actor == null || !actor.method_5805() || VampireConditions.cannotAct(actor)) {
                finish(id, stab)
                continue
            }
            // Hits test t with ==, so each fires on exactly one tick.
            val t = now - stab.start
            val victim = stab.target
            when (stab.action) {
                VampireAbilities.ACTION_STAKE -> {
                    if (t == STAKE_HIT_TICK && victim != null) strike(actor, victim, stab)
                    if (t >= STAKE_DURATION) finish(id, stab)
                }
                VampireAbilities.ACTION_BACK_STAB -> {
                    // The victim is held in place only until the hit.
                    if (victim != null && victim.method_5805() && t <= BACK_STAB_HIT_TICK) VampireAbilities.pin(actor, victim, true, 0.1)
                    if (t == BACK_STAB_HIT_TICK && victim != null) strike(actor, victim, stab)
                    if (t >= BACK_STAB_DURATION) finish(id, stab)
                }
                VampireAbilities.ACTION_COUNTER_STAKE -> {
                    if (victim != null && victim.method_5805() && t <= COUNTER_HIT_TICK) VampireAbilities.pin(actor, victim, false, 0.1)
                    // If the attacker died in the meantime, no counter is made and the action
                    // simply runs out.
                    if (t == COUNTER_HIT_TICK && victim != null && victim.method_5805()) counter(actor, victim, stab.outcome)
                    if (t >= COUNTER_DURATION) finish(id, stab)
                }
                VampireAbilities.ACTION_SELF_STAKE -> {
                    if (t == SELF_HIT_TICK) selfStake(actor)
                    if (t >= SELF_DURATION) finish(id, stab)
                }
            }
        }
    }

    /**
     * The only place a stab's target is unfrozen, so every path that ends a stab comes here.
     */
    private fun finish(id: UUID, stab: Stab) {
        stabs.remove(id)
        stab.target?.let { BloodFeeding.unfreeze(it) }
    }

    /** The stake lands through the usual damage path; a surviving vampire is staked if it reached the heart. */
    private fun strike(attacker: class_3222, victim: class_1309, stab: Stab) {
        // Squared distance against REACH squared, so 4 blocks. The stake must still be in hand
        // when it lands; swapping it away stops the hit.
        if (!victim.method_5805() || victim.method_31481() || attacker.method_5858(victim) > REACH * REACH) return
        if (!attacker.method_6047().method_31574(ModItems.STAKE)) return
        // A hit that is not taken neither pierces nor stakes.
        if (!victim.method_5643(attacker.method_48923().method_48802(attacker), HIT_DAMAGE)) return
        pierced(victim)
        // Only a surviving vampire player is staked. A plain stake always reaches the heart; a
        // back stab does so only with BACK_STAB_HEART.
        if (victim is class_3222 && victim.method_5805() &&
            (stab.action == VampireAbilities.ACTION_STAKE || stab.outcome == VampireAbilities.BACK_STAB_HEART)
        ) {
            stake(victim, attacker, stab.action == VampireAbilities.ACTION_BACK_STAB)
        }
    }

    /** The counter: the seized stake goes into the attacker's temple or heart. */
    private fun counter(vampire: class_3222, attacker: class_1309, outcome: Int) {
        val key = if (outcome == VampireAbilities.COUNTER_TEMPLE) VampireCombat.TEMPLE_STAKE else VampireCombat.STAKED
        pierced(attacker)
        // Maximum damage, so a counter that is taken kills.
        attacker.method_5643(VampireCombat.source(attacker, key, vampire), Float.MAX_VALUE)
    }

    /** The self stake: it hurts like any wound, and the vampire stays staked. */
    private fun selfStake(player: class_3222) {
        if (!player.method_6047().method_31574(ModItems.STAKE)) return
        // Damage comes first; a vampire killed by it is not staked.
        player.method_5643(VampireCombat.source(player, VampireCombat.SELF_STAB), SELF_STAB_DAMAGE)
        if (!player.method_5805()) return
        pierced(player)
        stake(player, player, false)
        // Set after stake(), because stake() leaves selfStaked untouched.
        Vampirism.data(player).selfStaked = true
    }

    /** Leaves the vampire staked for their tier's [AgeTier.stakeSeconds]. */
    private fun stake(victim: class_3222, by: class_1297, behind: Boolean) {
        val data = Vampirism.data(victim)
        // stakeSeconds times 20 ticks; for example, 30 seconds puts the deadline 600 ticks ahead.
        data.stakedDeadline = victim.field_13995.method_3780() + Vampirism.tier(victim).stakeSeconds * 20
        data.stakedBy = by.method_5667()
        data.stakedFromBehind = behind
        // A staked vampire lets go of anyone they feed on, drops a caught arrow and lowers an
        // offered wrist.
        BloodFeeding.releaseAll(victim)
        ArrowCatching.dropHeld(victim)
        VampireTurning.stopOffering(victim)
    }

    /** The sound and blood of a stake going in. */
    private fun pierced(victim: class_1309) {
        val level = victim.method_37908()
        level.method_43128(
            null, victim.method_23317(), victim.method_23323(0.6), victim.method_23321(),
            class_3417.field_15016, class_3419.field_15248, 1.0f, 0.6f,
        )
        (level as? class_3218)?.method_14199(
            class_2390.field_11188, victim.method_23317(), victim.method_23323(0.6), victim.method_23321(),
            12, 0.15, 0.15, 0.15, 0.0,
        )
    }
}
