package name.modid.vampire

import java.util.HashMap
import java.util.UUID

import name.modid.TvdVampires
import name.modid.item.BrokenOffItem
import name.modid.item.HeartItem
import name.modid.item.ModItems

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs
import net.fabricmc.fabric.api.networking.v1.PlayerLookup
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking
import net.minecraft.class_1268
import net.minecraft.class_1293
import net.minecraft.class_1294
import net.minecraft.class_1299
import net.minecraft.class_1309
import net.minecraft.class_1422
import net.minecraft.class_1547
import net.minecraft.class_1642
import net.minecraft.class_1657
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_2246
import net.minecraft.class_2388
import net.minecraft.class_2390
import net.minecraft.class_2392
import net.minecraft.class_2398
import net.minecraft.class_243
import net.minecraft.class_2960
import net.minecraft.class_3222
import net.minecraft.class_3417
import net.minecraft.class_3419
import net.minecraft.class_8043
import net.minecraft.server.MinecraftServer

/**
 * The vampire's heart rip. The victim is frozen and pinned ([BloodFeeding.freeze]), pierced at
 * [PIERCE_TICK] and torn at [RIP_TICK]. What comes out depends on the victim's type and on the power ratio:
 *
 * * **Heart** ([OUTCOME_HEART]): a heart keepsake from [heartOf], a blood burst, and the victim dies.
 * * **Rib** ([OUTCOME_RIB]): a rib from [BrokenOffItem.rib], damage, and two lingering effects. Skeleton
 *   types spray bone particles instead of blood, get [TAG_RIBLESS] and are announced via [RIBLESS_PACKET].
 * * **Iron** ([OUTCOME_IRON]): an iron chunk torn from the golem, plus damage and slowness.
 * * **Shulker** ([OUTCOME_SHULKER]): particles, two sounds, and the victim dies.
 *
 * An awake victim at or above [RIB_RATIO] repels the rip and throws the vampire back.
 */
object VampireRip {
    const val DURATION = 22      // ticks total (~1.1 s)
    const val PIERCE_TICK = 7    // pierce sounds and particles happen here
    const val RIP_TICK = 13      // the tear / keepsake materialises here
    const val RELEASE_AFTER_RIP = 3  // ticks after the tear before the victim is unfrozen

    const val OUTCOME_HEART = 0
    const val OUTCOME_RIB = 1
    const val OUTCOME_IRON = 2
    const val OUTCOME_SHULKER = 3

    /** Channel of the packet telling clients that an entity is ribless. */
    val RIBLESS_PACKET: class_2960 = TvdVampires.id("ribless")
    /** Command tag put on a skeleton that had a rib ripped out. */
    const val TAG_RIBLESS = "tvd.ribless"

    /** A rip in progress, keyed by the vampire's uuid in [rips]. */
    private class Rip(
        val victim: class_1309,
        val outcome: Int,
        val behind: Boolean,
        val sleeping: Boolean,
        val start: Int,
    ) {
        var released: Boolean = false
    }

    /**
     * Keyed by the vampire's uuid, so each vampire holds at most one rip entry.
     */
    private val rips = HashMap<UUID, Rip>()

    /** Power ratios: at or above [RIB_RATIO] an awake victim repels the rip; at or above [HEART_RATIO] it
     *  only gives up a rib. */
    private const val HEART_RATIO = 0.5f
    private const val RIB_RATIO = 0.7f

    fun register() {
        ServerTickEvents.END_SERVER_TICK.register { tick(it) }
    }

    fun isActive(player: class_1657) = rips.containsKey(player.method_5667())

    /** Starts a rip on [victim]; false if it is refused. */
    fun use(vampire: class_3222, victim: class_1309): Boolean {
        if (Vampirism.data(vampire).level < 20) {
            VampireAbilities.message(vampire, "heart_rip_level", 20); return false
        }
        if (Vampirism.hasState(vampire, 1)) {
            VampireAbilities.message(vampire, "too_weak_desiccated"); return false
        }
        if (victim is class_1422) {
            VampireAbilities.message(vampire, "cant_rip_fish"); return false
        }
        if (victim.method_5864() in UNTOUCHABLE) { VampireAbilities.message(vampire, "cant_rip"); return false }
        // A victim already held by a feeder can't be ripped.
        if (BloodFeeding.isHeld(victim)) { VampireAbilities.message(vampire, "cannot_feed"); return false }
        val ratio = VampirePower.ratio(vampire, victim)
        val sleeping = victim.method_6113()

        // Order matters. A shulker is matched before the repel check, so it is never repelled
        // whatever the ratio. Iron and skeleton types come after it, so an awake one can still
        // repel. Worked ratios for an awake ordinary victim: 0.4 gives a heart, 0.6 a rib, 0.8 a
        // repel. Asleep, any ratio gives a heart.
        val outcome = when {
            victim.method_5864() == class_1299.field_6109 -> OUTCOME_SHULKER
            (ratio >= RIB_RATIO && !sleeping) -> { repelled(vampire, victim); return true }  // too strong while awake
            else -> when {
                victim.method_5864() == class_1299.field_6147 -> OUTCOME_IRON
                victim.method_5864() in SKELETONS -> OUTCOME_RIB  // skeletons never give a heart
                ratio >= HEART_RATIO && !sleeping -> OUTCOME_RIB
                else -> OUTCOME_HEART   // weak enough, or asleep
            }
        }

        // A sleeping victim is never treated as attacked from behind, so the behind flag is only
        // ever sent for awake victims.
        val behind = !sleeping && VampireAbilities.isBehind(vampire, victim)
        // start uses the same server tick counter that tick reads, so t is the number of ticks
        // elapsed.
        rips[vampire.method_5667()] = Rip(victim, outcome, behind, sleeping, vampire.field_13995.method_3780())
        BloodFeeding.freeze(victim)
        ArrowCatching.dropHeld(vampire)
        val flags = (if (behind) VampireAbilities.FLAG_BEHIND else 0) or (if (sleeping) VampireAbilities.FLAG_SLEEPING else 0)
        VampireAbilities.sendAction(vampire, victim, VampireAbilities.ACTION_HEART_RIP, outcome, flags)
        return true
    }

    /** The victim is too strong: the vampire is knocked back, slowed briefly, and told so. */
    private fun repelled(vampire: class_3222, victim: class_1309) {
        val away = class_243(vampire.method_23317() - victim.method_23317(), 0.0, vampire.method_23321() - victim.method_23321())
        // A horizontal offset this small gives no direction to push in, so knockback and hop are
        // skipped.
        if (away.method_1027() > 1.0E-4) {
            vampire.method_6005(1.6, -away.field_1352, -away.field_1350)  // knockback away from the victim
            vampire.method_18799(vampire.method_18798().method_1031(0.0, 0.35, 0.0)) // a small hop back
            vampire.field_6037 = true                  // sync the new velocity to the client
        }
        vampire.method_6092(class_1293(class_1294.field_5909, 50, 2))
        victim.method_23667(class_1268.field_5808, true)                   // the victim swings back
        vampire.method_37908().method_43128(null, vampire.method_23317(), vampire.method_23318(), vampire.method_23321(),
            class_3417.field_14999, class_3419.field_15251, 1.2f, 0.6f)
        VampireAbilities.sendAction(vampire, victim, VampireAbilities.ACTION_REPELLED)
        VampireAbilities.message(vampire, "rip_repelled", victim.method_5476())
    }

    private fun tick(server: MinecraftServer) {
        if (rips.isEmpty()) return
        val now = server.method_3780()
        // Iterates over a copy because finish removes entries from rips inside the loop; removing
        // from the map while iterating it directly would throw ConcurrentModificationException.
        for ((id, rip) in rips.toList()) {
            val vampire = server.method_3760().method_14602(id)
            val victim = rip.victim
            // A vampire who is offline (lookup gives null), dead or unable to act ends the rip at
            // once. finish unfreezes the victim whatever beat was reached.
            if (vampire == null || !vampire.method_5805() || VampireConditions.cannotAct(vampire)) { finish(id, rip); continue }
            val t = now - rip.start

            // Pinning never applies to a sleeping victim and stops once the victim is released at
            // tick 16. The pull eases from 0.25 to 0.1 from the pierce at tick 7 on.
            if (victim.method_5805() && !rip.released && !rip.sleeping)
                VampireAbilities.pin(vampire, victim, rip.behind, if (t < PIERCE_TICK) 0.25 else 0.1)

            // Beats match exact values of t, so each one fires only on the tick where t equals it.
            when (t) {
                PIERCE_TICK -> pierce(vampire, victim)
                // If the victim died before tick 13 the tear is skipped, so no keepsake or damage
                // is given.
                RIP_TICK -> if (victim.method_5805()) tear(vampire, victim, rip.outcome)
                // Tick 13 + 3 = 16: the victim is let go six ticks before the entry ends at
                // DURATION 22.
                RIP_TICK + RELEASE_AFTER_RIP -> if (!rip.released) {
                    rip.released = true
                    BloodFeeding.unfreeze(victim)
                }
            }
            // The rip record lives until tick 22, and isActive stays true until then.
            if (t >= DURATION) finish(id, rip)
        }
    }

    private fun finish(id: UUID, rip: Rip) {
        rips.remove(id)
        BloodFeeding.unfreeze(rip.victim)
    }

    /** The chest: just above the feet when lying down, 60% up the body otherwise. */
    private fun chest(victim: class_1309): class_243 =
        if (victim.method_6113()) class_243(victim.method_23317(), victim.method_23318() + 0.3, victim.method_23321())
        else class_243(victim.method_23317(), victim.method_23323(0.6), victim.method_23321())

    /** The pierce beat: a packet about the victim to nearby players, the piercing sounds and dust at the chest. */
    private fun pierce(vampire: class_3222, victim: class_1309) {
        val level = vampire.method_51469()
        val chest = chest(victim)
        level.method_14178().method_18751(victim, class_8043(victim))
        level.method_43128(null, chest.field_1352, chest.field_1351, chest.field_1350, class_3417.field_15016, class_3419.field_15248, 1.0f, 0.6f)
        level.method_43128(null, chest.field_1352, chest.field_1351, chest.field_1350, class_3417.field_15194, class_3419.field_15248, 1.2f, 0.5f)
        level.method_14199(class_2390.field_11188, chest.field_1352, chest.field_1351, chest.field_1350, 15, 0.15, 0.15, 0.15, 0.0)
    }

    /** The tear: shared sounds, then per outcome the particles, sounds, keepsake and damage. */
    private fun tear(vampire: class_3222, victim: class_1309, outcome: Int) {
        val level = vampire.method_51469()
        val chest = chest(victim)
        level.method_43128(null, chest.field_1352, chest.field_1351, chest.field_1350, class_3417.field_14788, class_3419.field_15248, 1.2f, 0.4f)
        level.method_43128(null, chest.field_1352, chest.field_1351, chest.field_1350, class_3417.field_15115, class_3419.field_15248, 1.0f, 0.5f)
        when (outcome) {
            OUTCOME_HEART -> {
                val heart = heartOf(victim)
                // 60 crumb particles for a plain heart and 40 for other kinds. bloodBurst adds
                // half as many dust particles, 30 or 20.
                bloodBurst(vampire, chest, if (heart.method_7909() == ModItems.HEART) 60 else 40, victim)
                give(vampire, heart)
                // Float.MAX_VALUE as damage so the hit is lethal whatever the victim's health.
                victim.method_5643(VampireCombat.source(victim, VampireCombat.HEART_RIP, vampire),
                    Float.MAX_VALUE)
            }
            OUTCOME_RIB -> {
                val skeleton = victim.method_5864() in SKELETONS
                if (skeleton) {
                    val bone = if (victim.method_5864() == class_1299.field_6076) class_1802.field_8713 else class_1802.field_8606
                    level.method_14199(class_2392(class_2398.field_11218, class_1799(bone)), chest.field_1352, chest.field_1351, chest.field_1350,
                        20, 0.2, 0.2, 0.2, 0.1)
                    level.method_43128(null, chest.field_1352, chest.field_1351, chest.field_1350, class_3417.field_15069, class_3419.field_15251, 1.0f, 0.6f)
                    // mark the body and tell every client tracking it
                    victim.method_5780(TAG_RIBLESS)
                    broadcastRibless(victim)
                } else {
                    bloodBurst(vampire, chest, 30, victim)
                }
                give(vampire, BrokenOffItem.rib(victim))
                // Damage is 0.15 times victim.method_6063(). A value of 20 gives 3.
                victim.method_5643(vampire.method_48923().method_48802(vampire), victim.method_6063() * 0.15f)
                victim.method_6092(class_1293(class_1294.field_5909, 200, 1))
                victim.method_6092(class_1293(class_1294.field_5911, 200, 1))
                VampireAbilities.message(vampire, "rib_ripped", victim.method_5476())
            }
            OUTCOME_SHULKER -> {
                level.method_14199(
                    class_2392(class_2398.field_11218, class_1799(class_1802.field_8815)), chest.field_1352, chest.field_1351,
                    chest.field_1350, 30, 0.2, 0.2, 0.2, 0.12)
                level.method_43128(null, chest.field_1352, chest.field_1351, chest.field_1350, class_3417.field_15135,
                    class_3419.field_15251, 1.2f, 0.5f)
                level.method_43128(null, chest.field_1352, chest.field_1351, chest.field_1350, class_3417.field_15109,
                    class_3419.field_15251, 1.2f, 0.6f)
                victim.method_5643(VampireCombat.source(victim, VampireCombat.HEART_RIP, vampire),
                    Float.MAX_VALUE)
            }
            OUTCOME_IRON -> {
                level.method_14199(class_2388(class_2398.field_11217, class_2246.field_10085.method_9564()),
                    chest.field_1352, chest.field_1351, chest.field_1350, 40, 0.3, 0.3, 0.3, 0.15)
                level.method_43128(null, chest.field_1352, chest.field_1351, chest.field_1350, class_3417.field_21076, class_3419.field_15254, 1.2f, 0.8f)
                give(vampire, class_1799(ModItems.IRON_CHUNK))
                // Damage is 0.25 times victim.method_6063(). A value of 20 gives 5.
                victim.method_5643(vampire.method_48923().method_48802(vampire), victim.method_6063() * 0.25f)
                victim.method_6092(class_1293(class_1294.field_5909, 100, 1))
            }
        }
    }

    /** The heart keepsake for [victim]: the kind comes from [heartItem], the blood from [Blood.get]
     *  (less for rotten hearts, a fixed amount for creeper hearts). */
    private fun heartOf(victim: class_1309): class_1799 {
        val heart = heartItem(victim.method_5864(), victim)
        val blood = when (heart) {
            // Example with Blood.get = 10: a rotten heart holds 10 * 0.4 + 1 = 5, a plain heart
            // 12. A creeper heart always holds 6.
            ModItems.ROTTEN_HEART -> Blood.get(victim) * 0.4f + 1f
            ModItems.CREEPER_HEART -> 6f
            else -> Blood.get(victim) + 2f
        }
        return HeartItem.create(heart, blood, victim.method_37908().method_8510(), victim.method_5476())
    }

    /** The heart item an entity of [type] yields; zombies always yield a rotten heart. */
    fun heartItem(type: class_1299<*>, victim: class_1309? = null): class_1792 =
        when {
            // The victim check comes first. Called with only a type, this case cannot match and
            // the type alone decides.
            victim is class_1642 -> ModItems.ROTTEN_HEART
            type == class_1299.field_6079 || type == class_1299.field_6084 -> ModItems.SPIDER_HEART
            type == class_1299.field_6091 -> ModItems.ENDER_HEART
            type == class_1299.field_6046 -> ModItems.CREEPER_HEART
            else -> ModItems.HEART
        }

    /** Block-crumb and dust particles, coloured by the victim's kind of heart. */
    private fun bloodBurst(vampire: class_3222, at: class_243, amount: Int, victim: class_1309) {
        val level = vampire.method_51469()
        // Uses the same heartItem lookup as heartOf, so the burst colour matches the keepsake
        // given.
        val (block, colour) = when (heartItem(victim.method_5864(), victim)) {
            ModItems.SPIDER_HEART -> class_2246.field_10030 to class_243(0.25, 0.32, 0.05)
            ModItems.ENDER_HEART -> class_2246.field_22423 to class_243(0.45, 0.05, 0.6)
            ModItems.CREEPER_HEART -> class_2246.field_28681 to class_243(0.2, 0.5, 0.1)
            ModItems.ROTTEN_HEART -> class_2246.field_10541 to class_243(0.3, 0.12, 0.05)
            else -> class_2246.field_10002 to class_243(0.55, 0.0, 0.03)
        }
        level.method_14199(class_2388(class_2398.field_11217, block.method_9564()),
            at.field_1352, at.field_1351, at.field_1350, amount, 0.25, 0.25, 0.25, 0.25)
        level.method_14199(class_2390(colour.method_46409(), 1.6f),
            at.field_1352, at.field_1351, at.field_1350, amount / 2, 0.35, 0.3, 0.35, 0.0)
    }

    private fun give(vampire: class_3222, stack: class_1799) {
        // When the inventory cannot take the stack, it is dropped at the vampire instead.
        if (!vampire.method_31548().method_7394(stack)) vampire.method_7328(stack, false)
    }

    /** Sends the ribless marker for [victim] to every player tracking it. */
    fun broadcastRibless(victim: class_1309) {
        for (player in PlayerLookup.tracking(victim)) sendRibless(player, victim)
    }

    /** Sends the ribless marker for [victim] to one player. */
    fun sendRibless(receiver: class_3222, victim: class_1309) {
        val buf = PacketByteBufs.create()
        buf.method_10804(victim.method_5628())
        ServerPlayNetworking.send(receiver, RIBLESS_PACKET, buf)
    }

    /** Entity types that can never be ripped. */
    private val UNTOUCHABLE: Set<class_1299<*>> = setOf(class_1299.field_6119, class_1299.field_6116)
    /** Skeleton types: always a rib, never a heart. */
    private val SKELETONS: Set<class_1299<out class_1547>> = setOf(class_1299.field_6137, class_1299.field_6098, class_1299.field_6076)
}
