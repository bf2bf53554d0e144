package name.modid.vampire

import kotlin.jvm.JvmStatic

import name.modid.TvdVampires

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents
import net.fabricmc.fabric.api.networking.v1.EntityTrackingEvents
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs
import net.fabricmc.fabric.api.networking.v1.PlayerLookup
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking
import net.minecraft.class_1297
import net.minecraft.class_1309
import net.minecraft.class_1310
import net.minecraft.class_1322
import net.minecraft.class_1657
import net.minecraft.class_2960
import net.minecraft.class_3222
import net.minecraft.class_3486
import net.minecraft.class_3610
import net.minecraft.class_5134

import java.util.UUID

/**
 * Who is a vampire, and what that gives them: level and XP, the stats applied as
 * attribute modifiers, and the vampire state sent to clients.
 *
 * A player is a vampire while their [VampireData.turnedAtDay] is set. The server
 * sends that fact with [SYNC_PACKET] and [EYES_PACKET]; the client receivers mark the
 * player's data the same way, so these rules also hold client-side.
 */
object Vampirism {
    /** Server → client: the player's own vampire state and settings. */
    val SYNC_PACKET: class_2960 = TvdVampires.id("vampire_sync")

    /** Server → client: a player's eyes and vampire state, to the player and everyone tracking them. */
    val EYES_PACKET: class_2960 = TvdVampires.id("vampire_eyes")

    /** Client → server: the player's [VampireSettings]. */
    val SETTINGS_PACKET: class_2960 = TvdVampires.id("vampire_settings")

    /** Client → server: the player's eye glow and mask. */
    val EYE_SETTINGS_PACKET: class_2960 = TvdVampires.id("eye_settings")

    /** Client → server: varint speed stage, 0..4. */
    val SPEED_STAGE_PACKET: class_2960 = TvdVampires.id("speed_stage")

    /**
     * setLevel clamps to 1..25, and addXp stops levelling here, so at level 25 XP keeps adding up
     * without a level-up.
     */
    private const val MAX_LEVEL = 25

    /** Rich blood strengthens a vampire, rotten blood weakens them. */
    private const val RICH_BLOOD_BOOST = 1.2f
    /**
     * With both effects active the multipliers combine: 1.2 × 0.8 = 0.96, a little below having
     * neither.
     */
    private const val ROTTEN_BLOOD_BOOST = 0.8f

    /**
     * Each stat always uses the same id, so every refresh addresses one modifier per stat. The
     * health modifier is saved with the player, so changing its id would strand modifiers saved
     * under the old one.
     */
    val SPEED_MODIFIER_ID: UUID = UUID.fromString("5d2f8b1e-7c4a-4e93-b6d0-3a9e1f2c8b57")
    private val ATTACK_MODIFIER_ID: UUID = UUID.fromString("b83e6c2a-4f1d-4a79-8e25-1c7d9f0a3e64")
    private val HEALTH_MODIFIER_ID: UUID = UUID.fromString("2c9a7e5f-3b8d-4f16-a04e-8d6b2e1f7c39")

    /** New viewers and what they started tracking; sent at the end of the tick, after the spawn packet. */
    private val newViews = ArrayList<Pair<class_3222, class_1297>>()

    fun register() {
        // The buffer is read inside the handler. Only the parsed values are handed to the server
        // thread with execute, and the player's data is only touched there.
        ServerPlayNetworking.registerGlobalReceiver(SETTINGS_PACKET) { server, player, _, buf, _ ->
            val settings = VampireSettings().apply { read(buf) }
            server.execute {
                data(player).settings.copyFrom(settings)
                refreshStats(player)
            }
        }
        ServerPlayNetworking.registerGlobalReceiver(EYE_SETTINGS_PACKET) { server, player, _, buf, _ ->
            val glowing = buf.readBoolean()
            val mask = buf.readLong()
            server.execute {
                // Eye settings from a non-vampire are dropped, so nothing is stored or broadcast
                // for them.
                if (!isVampire(player)) return@execute
                val data = data(player)
                data.glowingEyes = glowing
                data.eyeMask = mask
                broadcastEyes(player)
            }
        }
        ServerPlayNetworking.registerGlobalReceiver(SPEED_STAGE_PACKET) { server, player, _, buf, _ ->
            val stage = buf.method_10816().coerceIn(0, 4)
            server.execute {
                data(player).speedStage = stage
                refreshStats(player)
            }
        }
        ServerPlayConnectionEvents.JOIN.register { handler, _, _ ->
            val player = handler.field_14140
            refreshStats(player)
            sync(player)
            broadcastEyes(player)
        }
        // This copies only the data. A new entity's modifiers and client state are rebuilt by the
        // AFTER_RESPAWN handler below.
        ServerPlayerEvents.COPY_FROM.register { oldPlayer, newPlayer, _ ->
            data(newPlayer).copyFrom(data(oldPlayer))
        }
        // A new player entity starts with fresh modifiers, and its client with a fresh local player.
        ServerPlayerEvents.AFTER_RESPAWN.register { _, player, _ ->
            refreshStats(player)
            sync(player)
            // Only the player's own client is told here. Other players get the eyes when they
            // start tracking the new entity.
            sendEyes(player, player)
            VampireConditions.sendTo(player, player)
            ArrowCatching.broadcast(player)
        }
        // Stats are not refreshed on a world change, only resent to the player's own client.
        ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD.register { player, _, _ ->
            sync(player)
            sendEyes(player, player)
            VampireConditions.sendTo(player, player)
        }
        // Sending now would reach the viewer before the entity's spawn packet, so the pair is
        // queued until the end of the tick.
        EntityTrackingEvents.START_TRACKING.register { entity, viewer -> newViews.add(viewer to entity) }
        ServerTickEvents.END_SERVER_TICK.register {
            for ((viewer, entity) in newViews) {
                // A pair whose entity fails this check by the end of the tick is dropped without
                // sending anything.
                if (!entity.method_31481()) sendView(viewer, entity)
            }
            // Cleared every tick, so each queued pair is sent at most once.
            newViews.clear()
        }
    }

    fun data(player: class_1657): VampireData = (player as VampireHolder).tvdVampireData()

    @JvmStatic
    fun isVampire(player: class_1657): Boolean = data(player).turnedAtDay != VampireData.NOT_TURNED

    /** Whether any bit of [mask] is set in the player's state flags. */
    @JvmStatic
    fun hasState(player: class_1657, mask: Int): Boolean = data(player).has(mask)

    fun tier(player: class_1657): AgeTier = VampireAge.tier(player)

    /** Multiplier from the blood effects on the player: 1 without any. */
    fun bloodBoost(player: class_1657): Float {
        var boost = 1f
        if (player.method_6059(ModEffects.RICH_BLOOD)) boost *= RICH_BLOOD_BOOST
        if (player.method_6059(ModEffects.ROTTEN_BLOOD)) boost *= ROTTEN_BLOOD_BOOST
        return boost
    }

    /** Turns the player. An existing vampire keeps their age; the sire is left to the caller. */
    fun makeVampire(player: class_1657) {
        val data = data(player)
        val server = player.method_5682() ?: return
        // An existing vampire keeps turnedAtDay, so turning them again does not reset their age.
        // With no server, the method returns before changing anything.
        if (!isVampire(player)) data.turnedAtDay = VampireAge.currentDay(server)
        data.cured = false
        VampireTurning.clearTurning(player, data)
        refreshStats(player)
        // Stats are applied to any player, but packets only go to server players.
        if (player is class_3222) {
            sync(player)
            broadcastEyes(player)
        }
    }

    fun clearSire(player: class_1657) {
        val data = data(player)
        data.sireName = ""
        data.sireUuid = null
    }

    fun setLevel(player: class_3222, level: Int) {
        val data = data(player)
        // XP is reset as well, so the level always starts from zero progress toward the next one.
        data.level = level.coerceIn(1, MAX_LEVEL)
        data.xp = 0f
        refreshStats(player)
        sync(player)
    }

    /** Adds XP, levelling up while there is enough for the next level. */
    fun addXp(player: class_3222, amount: Float) {
        val data = data(player)
        data.xp += amount
        var levelled = false
        // One call can raise several levels. For example, if the costs are 10 then 20 and amount
        // is 35, the player goes up two levels with 5 XP left. A negative amount can lower XP but
        // never a level.
        while (data.level < MAX_LEVEL && data.xp >= VampireStats.xpToNextLevel(data.level)) {
            data.xp -= VampireStats.xpToNextLevel(data.level)
            data.level++
            levelled = true
        }
        if (levelled) refreshStats(player)
        // Sent even without a level-up, since XP alone changed.
        sync(player)
    }

    /**
     * Applies speed, attack and health bonuses as modifiers; a non-vampire gets none. The health
     * bonus is saved with the player, so their health loads against the right maximum.
     */
    fun refreshStats(player: class_1657) {
        val vampire = isVampire(player)
        val data = data(player)
        val tier = tier(player)
        val boost = bloodBoost(player)
        // For example, damageLimit 50 halves the attack bonus. Health depends only on the age
        // tier, not on level or blood.
        val speed = if (vampire) VampireStats.speedBonus(data.level, tier, boost) * VampireStats.stageFraction(data.speedStage, data.settings) else 0.0
        val attack = if (vampire) VampireStats.attackBonus(data.level, tier, boost) * data.settings.damageLimit / 100.0 else 0.0
        val health = if (vampire) tier.healthBonus else 0.0
        Modifiers.set(player, class_5134.field_23719, SPEED_MODIFIER_ID, "Vampire speed", speed, class_1322.class_1323.field_6331)
        Modifiers.set(player, class_5134.field_23721, ATTACK_MODIFIER_ID, "Vampire strength", attack, class_1322.class_1323.field_6328)
        Modifiers.set(player, class_5134.field_23716, HEALTH_MODIFIER_ID, "Vampire vitality", health, class_1322.class_1323.field_6328, permanent = true)
        // Shrinking the health bonus can leave current health above the new maximum, so it is cut
        // down to that maximum.
        if (player.method_6032() > player.method_6063()) player.method_6033(player.method_6063())
    }

    /** Sends the player their vampire state, see [SYNC_PACKET]. */
    fun sync(player: class_3222) {
        val data = data(player)
        val buf = PacketByteBufs.create()
        // The client reads these fields in this exact order, so any change must be made on both
        // sides.
        buf.writeBoolean(isVampire(player))
        buf.method_10804(data.level)
        buf.writeFloat(data.xp)
        buf.writeBoolean(data.glowingEyes)
        buf.writeLong(data.eyeMask)
        buf.method_10804(data.speedStage)
        buf.method_10804(VampireAge.days(player))
        buf.method_10814(data.sireName)
        buf.writeBoolean(data.cured)
        buf.writeBoolean(data.ringForbidden)
        data.settings.write(buf)
        ServerPlayNetworking.send(player, SYNC_PACKET, buf)
    }

    /**
     * Sends to the player first, then to every player currently tracking them.
     */
    private fun broadcastEyes(player: class_3222) {
        sendEyes(player, player)
        for (other in PlayerLookup.tracking(player)) sendEyes(other, player)
    }

    private fun sendEyes(receiver: class_3222, player: class_3222) {
        val data = data(player)
        val vampire = isVampire(player)
        val buf = PacketByteBufs.create()
        buf.method_10804(player.method_5628())
        // Glowing is sent as false for a non-vampire even if it is stored as true. The mask is
        // sent either way.
        buf.writeBoolean(vampire && data.glowingEyes)
        buf.writeLong(data.eyeMask)
        buf.writeBoolean(vampire)
        ServerPlayNetworking.send(receiver, EYES_PACKET, buf)
    }

    /** What a new viewer needs to know about an entity it starts tracking. */
    private fun sendView(viewer: class_3222, entity: class_1297) {
        // Players get conditions, arrows and eyes; other living entities get their blood level.
        // The ribless check below applies to both.
        if (entity is class_3222) {
            VampireConditions.sendTo(viewer, entity)
            ArrowCatching.sendTo(viewer, entity)
            sendEyes(viewer, entity)
        } else if (entity is class_1309) {
            Blood.sendLevel(viewer, entity)
        }
        if (entity is class_1309 && entity.method_5752().contains(VampireRip.TAG_RIBLESS)) VampireRip.sendRibless(viewer, entity)
    }

    /** The undead truce: undead mobs leave vampires alone. */
    @JvmStatic
    fun undeadIgnores(entity: class_1309, target: class_1309): Boolean =
        entity.method_6046() == class_1310.field_6289 && target is class_1657 && isVampire(target)

    /** Blocks of fall distance a vampire takes no damage for. */
    @JvmStatic
    fun safeFallBonus(player: class_1657): Float =
        VampireStats.extraSafeFall(data(player).level, tier(player), bloodBoost(player)).toFloat()

    /** Block breaking speed multiplier; exactly 1 for non-vampires. */
    @JvmStatic
    fun miningMultiplier(player: class_1657): Float {
        if (!isVampire(player)) return 1f
        val data = data(player)
        // Worked example: a bonus of 0.6 with miningBoost 50 gives 1 + 0.6 × 50 / 100 = 1.3.
        return (1.0 + VampireStats.miningBonus(data.level, bloodBoost(player)) * data.settings.miningBoost / 100.0).toFloat()
    }

    /** Jump velocity multiplier; exactly 1 for non-vampires. */
    @JvmStatic
    fun jumpMultiplier(player: class_1657): Float {
        if (!isVampire(player)) return 1f
        val data = data(player)
        return (1.0 + VampireStats.jumpBonus(data.level, bloodBoost(player)) * data.settings.jumpBoost / 100.0).toFloat()
    }

    /**
     * Only water counts; other fluids never hold a vampire up.
     */
    @JvmStatic
    fun isRunningOnWater(entity: class_1309, fluid: class_3610): Boolean =
        fluid.method_15767(class_3486.field_15517) && canRunOnWater(entity)

    /** Sprinting vampires run on water. [entity] is null for shape queries without an entity. */
    @JvmStatic
    fun canRunOnWater(entity: class_1297?): Boolean =
        entity is class_1657 && entity.method_5624() && isVampire(entity)
}
