package name.modid.vampire

import name.modid.TvdVampires
import name.modid.mixin.AbstractArrowInvoker
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs
import net.fabricmc.fabric.api.networking.v1.PlayerLookup
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking
import net.minecraft.class_1268
import net.minecraft.class_1297
import net.minecraft.class_1665
import net.minecraft.class_1667
import net.minecraft.class_1679
import net.minecraft.class_1685
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_3222
import net.minecraft.class_3417
import net.minecraft.class_3419
import kotlin.jvm.JvmStatic

/**
 * Catching incoming arrows in the bare hand (level 10+), and the held-arrow lifecycle.
 *
 * A vampire with something in the main hand deflects the arrow instead of catching it.
 */
object ArrowCatching {
    /** Server → client: a player's held arrow (or empty), sent to the player and everyone tracking them. */
    val HELD_PACKET: class_2960 = TvdVampires.id("caught_arrow")

    /** Client → server: the owner drops or throws the held arrow. */
    val ACTION_PACKET: class_2960 = TvdVampires.id("arrow_action")
    /**
     * The receiver treats any byte other than ACTION_THROW as a drop.
     */
    const val ACTION_DROP = 0
    const val ACTION_THROW = 1

    /** Minimum cosine between the look vector and the arrow's reversed direction for a catch. */
    private const val CATCH_CONE = 0.75

    fun register() {
        ServerPlayNetworking.registerGlobalReceiver(ACTION_PACKET) { server, player, _, buf, _ ->
            val action = buf.readByte().toInt()
            // The byte is read on the network thread, and the drop or throw runs on the server
            // thread.
            server.execute { if (action == ACTION_THROW) throwHeld(player) else dropHeld(player) }
        }
    }

    /** Try to catch or deflect [arrow]. `true` = consumed (cancel the hit). */
    @JvmStatic
    fun tryCatch(arrow: class_1665, target: class_1297): Boolean {
        if (target !is class_3222 || arrow is class_1685) return false
        if (!target.method_5805() || target.method_7325() || target.method_6113() || !Vampirism.isVampire(target)) return false
        val data = Vampirism.data(target)
        // Only one arrow can be held at a time. A non-empty held stack blocks further catches.
        if (data.level < 10 || !data.caughtArrow.method_7960()) return false
        if (BloodFeeding.isFeeding(target)) return false

        // Only arrows coming roughly head-on can be caught.
        val velocity = arrow.method_18798()
        // A near-zero velocity is rejected before it is normalized below.
        if (velocity.method_1027() < 1e-4) return false
        // Compares the look vector with the reversed unit velocity. 0.75 allows about 41° off
        // head-on.
        if (target.method_5720().method_1026(velocity.method_1029().method_1021(-1.0)) < CATCH_CONE) return false
        if (VampireConditions.cannotAct(target) || Vampirism.hasState(target, 1)) return false

        // A full main hand swats the arrow back instead of catching it.
        if (!target.method_6047().method_7960()) {
            // Sends the arrow back at a tenth of its speed and turns both rotation fields 180° to
            // match.
            arrow.method_18799(velocity.method_1021(-0.1))
            arrow.method_36456(arrow.method_36454() + 180f)
            arrow.field_5982 += 180f
            target.method_23667(class_1268.field_5808, true)
            target.method_37908().method_43128(
                null, target.method_23317(), target.method_23320(), target.method_23321(),
                class_3417.field_15150, class_3419.field_15248, 0.8f, 1.5f
            )
            VampireAbilities.sendAction(target, null, VampireAbilities.ACTION_ARROW_BLOCK)
            return true
        }

        // One item taken from the arrow's pickup stack. Its pickup rule is kept for the arrow
        // spawned later.
        data.caughtArrow = (arrow as AbstractArrowInvoker).`tvd$getPickupItem`().method_46651(1)
        data.caughtArrowPickup = arrow.field_7572
        // The caught entity is discarded, and from here the held stack stands in for it.
        arrow.method_31472()
        target.method_23667(class_1268.field_5808, true)
        target.method_37908().method_43128(
            null, target.method_23317(), target.method_23318(), target.method_23321(),
            class_3417.field_14581, class_3419.field_15248, 1.0f, 1.6f
        )
        target.method_7353(class_2561.method_43471("message.tvd-vampires.caught_arrow"), true)
        // The owner and nearby trackers must see the new held arrow.
        broadcast(target)

        return true
    }

    /** Throw the held arrow, with speed and damage scaled by the vampire's level. */
    fun throwHeld(player: class_3222) {
        val data = Vampirism.data(player)
        if (data.caughtArrow.method_7960()) return
        val level = data.level
        val projectile = createArrow(player, data)
        projectile.method_24919(player, player.method_36455(), player.method_36454(), 0f, VampireStats.arrowThrowSpeed(level), 0.5f)
        projectile.method_7438(VampireStats.arrowThrowDamage(level))
        player.method_37908().method_8649(projectile)

        player.method_23667(class_1268.field_5808, true)
        player.method_37908().method_43128(
            null, player.method_23317(), player.method_23318(), player.method_23321(),
            class_3417.field_14706, class_3419.field_15248, 0.8f, 1.4f
        )
        // Cleared only after createArrow has read the held stack.
        clear(player)
    }

    /** Drop the held arrow in front of the vampire. */
    fun dropHeld(player: class_3222) {
        val data = Vampirism.data(player)
        if (data.caughtArrow.method_7960()) return
        val arrow = createArrow(player, data)
        arrow.method_5814(player.method_23317(), player.method_23320() - 0.3, player.method_23321())
        arrow.method_18799(player.method_5720().method_1021(0.45).method_1031(0.0, 0.1, 0.0))
        player.method_37908().method_8649(arrow)
        clear(player)
    }

    private fun createArrow(player: class_3222, data: VampireData): class_1665 {
        val stack = data.caughtArrow
        // One item type becomes its own arrow class. Any other stack is copied onto a plain arrow.
        val arrow: class_1665 = if (stack.method_31574(class_1802.field_8236)) {
            class_1679(player.method_37908(), player)
        } else {
            class_1667(player.method_37908(), player).also { it.method_7459(stack) }
        }
        // Restores the pickup rule recorded at catch time.
        arrow.field_7572 = data.caughtArrowPickup
        return arrow
    }

    private fun clear(player: class_3222) {
        val data = Vampirism.data(player)
        data.caughtArrow = class_1799.field_8037
        broadcast(player)
    }

    fun broadcast(player: class_3222) {
        // The owner is sent the packet separately from the players tracking them.
        sendTo(player, player)
        for (watcher in PlayerLookup.tracking(player)) sendTo(watcher, player)
    }

    fun sendTo(receiver: class_3222, player: class_3222) {
        val buf = PacketByteBufs.create()
        // The entity id goes before the stack, and the client must read them in that order.
        buf.method_10804(player.method_5628())
        buf.method_10793(Vampirism.data(player).caughtArrow)
        ServerPlayNetworking.send(receiver, HELD_PACKET, buf)
    }
}
