/*
 * Keeps a bitmask of vampire conditions for each server player and acts on it. register hooks a
 * per-tick pass and attack, item-use and block-use callbacks, and the callbacks read the mask
 * through cannotAct and Vampirism.hasState. Each tick ends expired knock-outs, drains exhaustion
 * while the player is offering, and rebuilds the mask with computeFlags. Only when the mask
 * changes does the tick reapply modifiers, refresh stats, show start messages and send the mask to
 * the player and to everyone tracking them. The tick stores the mask in
 * Vampirism.data(player).stateFlags before applyModifiers and sendTo read it.
 */
package name.modid.vampire

import java.util.UUID

import kotlin.jvm.JvmStatic

import name.modid.TvdVampires

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents
import net.fabricmc.fabric.api.event.player.AttackEntityCallback
import net.fabricmc.fabric.api.event.player.UseBlockCallback
import net.fabricmc.fabric.api.event.player.UseItemCallback
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs
import net.fabricmc.fabric.api.networking.v1.PlayerLookup
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking
import net.minecraft.class_1269
import net.minecraft.class_1271
import net.minecraft.class_1322
import net.minecraft.class_1657
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_3222
import net.minecraft.class_5134
import net.minecraft.server.MinecraftServer

object VampireConditions {
    val STATE_PACKET: class_2960 = TvdVampires.id("vampire_state")
    /**
     * The target ground speed during desiccation; applyModifiers divides it by
     * BLOCKS_PER_SECOND_PER_SPEED to get the attribute value.
     */
    private const val DESICCATED_BLOCKS_PER_SECOND = 0.25
    private const val BLOCKS_PER_SECOND_PER_SPEED = 43.17
    private const val BLOODTHIRSTY_SPEED = 0.45
    private const val BLOODTHIRSTY_ATTACK = -0.3
    const val DAMAGE_KNOCKOUT_TICKS = 100
    const val GET_UP_INVULNERABLE_TICKS = 40
    const val BLEEDING_EXHAUSTION = 0.06f
    /**
     * Constant ids, so each Modifiers.set call names the same modifier for its attribute.
     */
    private val DESICCATION_ID: UUID = UUID.fromString("9a3c6e21-4b7f-4d58-a1e0-5c2d8f7b6a13")
    private val FRENZY_SPEED_ID: UUID = UUID.fromString("c1d7e4a2-8b3f-4c69-9e5a-2f6b1d8c7e40")
    private val FRENZY_ATTACK_ID: UUID = UUID.fromString("4e8a2c6f-1d3b-4a75-b9c0-7e2f5a1d8b96")

    fun register() {
        ServerTickEvents.END_SERVER_TICK.register { tick(it) }
        AttackEntityCallback.EVENT.register { player, _, _, _, _ ->
            // 1 = desiccating
            if (cannotAct(player) || Vampirism.hasState(player, 1)) class_1269.field_5814 else class_1269.field_5811
        }
        UseItemCallback.EVENT.register { player, _, hand ->
            if (cannotAct(player))
                class_1271.method_22431(player.method_5998(hand))
            else
                class_1271.method_22430(player.method_5998(hand))
        }
        UseBlockCallback.EVENT.register { player, _, _, _ ->
            if (cannotAct(player)) class_1269.field_5814 else class_1269.field_5811
        }
    }

    // 4 = staked, 8 = knocked out
    @JvmStatic
    fun cannotAct(player: class_1657): Boolean =
        Vampirism.hasState(player, 12)

    /**
     * The knock-out ends at the current tick plus ticks and can only be lengthened. With now 1000
     * and ticks 100 it ends at 1100, but if knockedOutUntil is already 1200 the call returns, and
     * byDamage and the three release calls are skipped.
     */
    fun knockOut(player: class_3222, ticks: Int, byDamage: Boolean) {
        val data = Vampirism.data(player)
        val until = player.field_13995.method_3780() + ticks
        if (data.knockedOutUntil > until) return
        data.knockedOutUntil = until
        data.knockedOutByDamage = byDamage
        BloodFeeding.releaseAll(player)
        ArrowCatching.dropHeld(player)
        VampireTurning.stopOffering(player)
    }

    private fun tick(server: MinecraftServer) {
        val now = server.method_3780()
        for (player in server.method_3760().method_14571()) {
            val data = Vampirism.data(player)
            // Zero means not knocked out, so the range starts at 1; any value at or below now has
            // run out.
            if (data.knockedOutUntil in 1..now) {
                data.knockedOutUntil = 0
                if (data.knockedOutByDamage) {
                    data.knockedOutByDamage = false
                    // Only a knock-out by damage grants GET_UP_INVULNERABLE_TICKS of
                    // invulnerability, which computeFlags reports as bit 0x200.
                    data.invulnerableUntil = now + GET_UP_INVULNERABLE_TICKS
                    player.method_7353(class_2561.method_43471("message.tvd-vampires.get_up"), true)
                } else {
                    player.method_7353(class_2561.method_43471("message.tvd-vampires.neck_healed"), true)
                }
            }
            if (data.offering) {
                // The offer stops once method_7586 reaches 0 or the player is no longer a vampire.
                player.method_7322(BLEEDING_EXHAUSTION)
                if (player.method_7344().method_7586() <= 0 || !Vampirism.isVampire(player)) VampireTurning.stopOffering(player)
            }
            val flags = computeFlags(player, now)
            // With a steady mask this branch is skipped, so it sends no packets and shows no
            // messages.
            if (flags != data.stateFlags) {
                val was = data.stateFlags
                data.stateFlags = flags
                applyModifiers(player)
                Vampirism.refreshStats(player)
                announce(player, was, flags)
                broadcast(player)
            } else if (now % 10 == 0 && data.has(1)) {
                applyModifiers(player)
            }
            if (now % 100 == 0 && Vampirism.isVampire(player)) {
                Vampirism.refreshStats(player)
                Vampirism.sync(player)
            }
            if (now % 20 == 0) VampireRingCompulsion.enforce(player)
        }
    }

    private fun computeFlags(player: class_3222, now: Int): Int {
        val data = Vampirism.data(player)
        var flags = 0
        val vampire = Vampirism.isVampire(player)
        val blood = player.method_7344().method_7586()
        // The hunger bits are set only for vampires for whom method_7337 and method_7325 are both
        // false. The when sets at most one of bits 1 and 2: blood 0 gives 1, and blood 4 gives 2
        // at level 6 but nothing at level 5.
        if (vampire && !player.method_7337() && !player.method_7325()) {
            when {
                blood <= 0 -> flags = flags or 1
                blood <= 6 && data.level > 5 -> flags = flags or 2
            }
        }
        // Bit 0x100 is set only together with bit 4; the other bits are set independently of each
        // other.
        if (data.stakedDeadline > 0) {
            flags = flags or 4
            if (data.stakedFromBehind) flags = flags or 0x100
        }
        if (data.knockedOutUntil > now || data.transition == VampireData.TRANSITION_FALLEN) flags = flags or 8
        if (data.offering) flags = flags or 0x10
        if (player.method_5752().contains("tvd.compel.no_move")) flags = flags or 0x20
        if (VampireTurning.isHeldForSharing(player)) flags = flags or 0x80
        if (VampireCompulsion.isHeldInGaze(player)) flags = flags or 0x400
        if (data.transition == VampireData.TRANSITION_RISEN) flags = flags or 0x40
        if (data.invulnerableUntil > now) flags = flags or 0x200
        return flags
    }

    private fun applyModifiers(player: class_3222) {
        val data = Vampirism.data(player)
        val op = class_1322.class_1323.field_6331
        val bloodthirsty = data.has(2)
        Modifiers.set(
            player,
            class_5134.field_23719,
            FRENZY_SPEED_ID,
            "Bloodthirst",
            if (bloodthirsty) BLOODTHIRSTY_SPEED else 0.0,
            op
        )
        Modifiers.set(
            player,
            class_5134.field_23721,
            FRENZY_ATTACK_ID,
            "Bloodthirst",
            if (bloodthirsty) BLOODTHIRSTY_ATTACK else 0.0,
            op
        )
        if (!data.has(1)) {
            Modifiers.set(player, class_5134.field_23719, DESICCATION_ID, "Desiccation", 0.0, op)
            return
        }
        val speed = player.method_5996(class_5134.field_23719) ?: return
        val existing = speed.method_6199(DESICCATION_ID)?.method_6186() ?: 0.0
        // speed with the current desiccation modifier taken out
        val without = speed.method_6194() / (1.0 + existing)
        val target = DESICCATED_BLOCKS_PER_SECOND / BLOCKS_PER_SECOND_PER_SPEED
        // Clamped to [-0.99, 0], so it only slows the player and never cuts speed to zero.
        // Example: 0.25 / 43.17 ≈ 0.00579; with 0.1 as the speed without desiccation, 0.0579 - 1 =
        // -0.9421, which is stored as -0.942.
        val amount = if (without > 0.0) (target / without - 1.0).coerceIn(-0.99, 0.0) else -0.99
        Modifiers.set(
            player,
            class_5134.field_23719,
            DESICCATION_ID,
            "Desiccation",
            Math.round(amount * 1000) / 1000.0,
            op
        )
    }

    private fun announce(player: class_3222, was: Int, now: Int) {
        // Messages appear only on the tick a bit turns on, not while it stays set.
        if (announceStarted(now, was, 1)) player.method_7353(class_2561.method_43471("message.tvd-vampires.desiccating"), true)
        if (announceStarted(now, was, 2)) player.method_7353(class_2561.method_43471("message.tvd-vampires.frenzy"), true)
    }

    fun broadcast(player: class_3222) {
        sendTo(player, player)
        for (other in PlayerLookup.tracking(player)) sendTo(other, player)
    }

    fun sendTo(receiver: class_3222, player: class_3222) {
        // Writes the entity id and then the mask, so a reader must take them in that order.
        val buf = PacketByteBufs.create()
        buf.method_10804(player.method_5628())
        buf.method_10804(Vampirism.data(player).stateFlags)
        ServerPlayNetworking.send(receiver, STATE_PACKET, buf)
    }

    /**
     * In Kotlin, infix and binds tighter than !=, so this tests (now and flag) != 0. It is true
     * only when flag is set now and was clear before: with was 2 and now 1, flag 1 gives true.
     */
    private fun announceStarted(now: Int, was: Int, flag: Int): Boolean = now and flag != 0 && was and flag == 0
}
