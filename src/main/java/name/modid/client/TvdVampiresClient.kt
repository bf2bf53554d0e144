package name.modid.client

import dev.emi.trinkets.api.client.TrinketRendererRegistry
import name.modid.client.mixin.AbstractContainerScreenAccessor
import name.modid.item.ModItems
import name.modid.vampire.ArrowCatching
import name.modid.vampire.Blood
import name.modid.vampire.BloodFeeding
import name.modid.vampire.VampireAbilities
import name.modid.vampire.VampireCompulsion
import name.modid.vampire.VampireConditions
import name.modid.vampire.VampireData
import name.modid.vampire.VampireRip
import name.modid.vampire.VampireSettings
import name.modid.vampire.VampireSires
import name.modid.vampire.Vampirism
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents
import net.fabricmc.fabric.api.client.screen.v1.Screens
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs
import net.minecraft.class_1007
import net.minecraft.class_1299
import net.minecraft.class_1547
import net.minecraft.class_1657
import net.minecraft.class_304
import net.minecraft.class_310
import net.minecraft.class_3883
import net.minecraft.class_490
import net.minecraft.class_606
import kotlin.jvm.JvmStatic
import kotlin.math.sign

/**
 * The client entrypoint. Registers the key mappings and a receiver for every server packet, and
 * hooks the client tick, the HUD, the world render pass, the inventory screen's menu button, the
 * player and skeleton render layers and the worn daylight ring. Everything client-side is
 * forgotten on disconnect.
 */
@Environment(EnvType.CLIENT)
object TvdVampiresClient : ClientModInitializer {

    private const val CATEGORY = "key.categories.tvd-vampires"

    /** Held while scrolling to change the speed stage (Left Alt). */
    val speedKey: class_304 = key("speed", 342)
    /** Toggles vampire hearing (H). */
    val hearingKey: class_304 = key("hearing", 72)
    /** Held to feed on the creature under the crosshair; releasing lets go (V). */
    val feedKey: class_304 = key("feed", 86)
    /**
     * GLFW key codes: 82 R, 71 G, 66 B, 90 Z.
     */
    val heartRipKey: class_304 = key("heart_rip", 82)
    val neckSnapKey: class_304 = key("neck_snap", 71)
    val shareBloodKey: class_304 = key("share_blood", 66)
    val compelKey: class_304 = key("compel", 90)
    /** Throw or drop a caught arrow; only sent while holding one (J, K). */
    val throwArrowKey: class_304 = key("throw_arrow", 74)
    val dropArrowKey: class_304 = key("drop_arrow", 75)

    /** The ability keys, in ability order (VampireAbilities.ABILITY_*). */
    private val abilityKeys = listOf(heartRipKey, neckSnapKey, shareBloodKey, compelKey)

    /** Whether the server was last told that the feed key is held. */
    private var feedHeld = false

    private fun key(name: String, code: Int): class_304 =
        KeyBindingHelper.registerKeyBinding(class_304("key.tvd-vampires.$name", code, CATEGORY))

    override fun onInitializeClient() {
        registerReceivers()
        ClientTickEvents.END_CLIENT_TICK.register { mc -> tick(mc) }
        // Drawn in this order every frame, so the ability HUD lies on top of the overlays and the
        // hearing marks.
        HudRenderCallback.EVENT.register { graphics, partialTick ->
            VampireOverlays.render(graphics, partialTick)
            VampireHearing.render(graphics)
            AbilityHud.render(graphics)
        }
        // Runs after the world is drawn in each frame, for the hearing marks drawn in the HUD.
        WorldRenderEvents.END.register { context -> VampireHearing.captureCamera(context) }
        ScreenEvents.AFTER_INIT.register { mc, screen, _, _ ->
            if (screen is class_490) addMenuButton(mc, screen)
        }
        LivingEntityFeatureRendererRegistrationCallback.EVENT.register { entityType, renderer, helper, _ ->
            if (renderer is class_1007) {
                helper.register(VampireStateLayer(renderer))
                helper.register(VampireEyesLayer(renderer))
            }
            // These three entity types get the rib layer. The cast assumes their renderer draws
            // class_1547 with class_606, which the compiler cannot check.
            if (entityType == class_1299.field_6137 || entityType == class_1299.field_6098 || entityType == class_1299.field_6076) {
                @Suppress("UNCHECKED_CAST")
                helper.register(SkeletonRibLayer(renderer as class_3883<class_1547, class_606<class_1547>>))
            }
        }
        TrinketRendererRegistry.registerRenderer(ModItems.DAYLIGHT_RING, DaylightRingRenderer)
        // Queued on the client thread like all packet work, so the clear does not run alongside
        // the tick and render code that reads the same state.
        ClientPlayConnectionEvents.DISCONNECT.register { _, mc -> mc.execute { clear() } }
    }

    /**
     * Scroll while holding [speedKey] steps the speed stage (0..4, up is faster) and tells the
     * server. Returns true when the scroll was used, so the hotbar does not move. Called by
     * MouseHandlerMixin, also while a screen is open; screens keep their scrolling.
     */
    @JvmStatic
    fun onScroll(yOffset: Double): Boolean {
        val mc = class_310.method_1551()
        // A zero offset changes nothing, so it is not consumed.
        if (mc.field_1755 != null || mc.field_1724 == null || yOffset == 0.0) return false
        // Without the key held, or as a non-vampire, the scroll is not consumed and the hotbar
        // moves as usual.
        if (!speedKey.method_1434() || !ClientVampire.localIsVampire()) return false
        // sign makes each scroll event one stage, however large the offset. Stage 4 scrolled up
        // stays 4.
        val stage = (ClientVampire.speedStage + yOffset.sign.toInt()).coerceIn(0, 4)
        // At either end the stage stays the same and nothing is sent, but the scroll is still
        // consumed.
        if (stage != ClientVampire.speedStage) {
            ClientVampire.speedStage = stage
            ClientVampire.pushToPlayer()
            val buf = PacketByteBufs.create()
            buf.method_10804(stage)
            ClientPlayNetworking.send(Vampirism.SPEED_STAGE_PACKET, buf)
        }
        return true
    }

    /** Once per client tick: the animation clock first, then the effects, then the keys. */
    private fun tick(mc: class_310) {
        FeedAnimations.tick()
        VampireActions.tick(mc)
        CameraShake.tick()
        VampireVision.tick(mc)
        VampireSpeedEffects.tick(mc)
        VampireOverlays.tick(mc)
        VampireHearing.tick(mc)
        // Without a local player, no key is read and nothing is sent.
        if (mc.field_1724 != null) keys(mc)
    }

    private fun keys(mc: class_310) {
        // Feeding lasts while the key is held; a screen opening releases it.
        val feeding = feedKey.method_1434()
        // Only changes are sent: one packet on press and one on release, not one per tick.
        if (feeding != feedHeld) {
            feedHeld = feeding
            val buf = PacketByteBufs.create()
            buf.writeBoolean(feeding)
            // The release carries -1, because letting go needs no target.
            buf.method_10804(if (feeding) targetId(mc) else -1)
            ClientPlayNetworking.send(BloodFeeding.FEED_PACKET, buf)
        }
        // Each loop drains every press queued since the last tick, so quick taps each send a
        // request.
        abilityKeys.forEachIndexed { ability, key ->
            while (key.method_1436()) {
                val buf = PacketByteBufs.create()
                // The list index is the ability number the server reads.
                buf.method_10804(ability)
                buf.method_10804(targetId(mc))
                ClientPlayNetworking.send(VampireAbilities.ABILITY_PACKET, buf)
            }
        }
        // Presses are drained even when they are refused, so they cannot pile up and fire later.
        while (hearingKey.method_1436()) {
            if (ClientVampire.localIsVampire()) VampireHearing.toggle(mc)
        }
        while (throwArrowKey.method_1436()) {
            if (ClientVampire.localHoldsArrow()) arrowAction(ArrowCatching.ACTION_THROW)
        }
        while (dropArrowKey.method_1436()) {
            if (ClientVampire.localHoldsArrow()) arrowAction(ArrowCatching.ACTION_DROP)
        }
    }

    /** The entity under the crosshair, or -1; the server falls back to its own search. */
    private fun targetId(mc: class_310): Int = mc.field_1692?.method_5628() ?: -1

    private fun arrowAction(action: Int) {
        val buf = PacketByteBufs.create()
        // Sent as one byte, so ACTION_* values must fit in it.
        buf.writeByte(action)
        ClientPlayNetworking.send(ArrowCatching.ACTION_PACKET, buf)
    }

    /**
     * The vampire menu button beside the recipe book button. The recipe book moves the screen's
     * left edge without a new init, so the button follows it before every frame.
     */
    private fun addMenuButton(mc: class_310, screen: class_490) {
        val pos = screen as AbstractContainerScreenAccessor
        val button = VampireMenuButton(pos.`tvd$getLeftPos`() + 126, pos.`tvd$getTopPos`() + 61) {
            mc.method_1507(VampireScreen())
        }
        Screens.getButtons(screen).add(button)
        // Registered on this screen instance only, so it ends with that screen.
        ScreenEvents.beforeRender(screen).register { _, _, _, _, _ ->
            button.method_46421(pos.`tvd$getLeftPos`() + 126)
        }
    }

    /**
     * One receiver per server packet. Each reads its payload on the network thread and hands the
     * values to the client thread.
     */
    private fun registerReceivers() {
        // Payloads are read in the handler because Fabric releases the buffer once the handler
        // returns; only plain values are handed to execute. Field order must match the server's
        // write order.
        ClientPlayNetworking.registerGlobalReceiver(Vampirism.SYNC_PACKET) { mc, _, buf, _ ->
            val vampire = buf.readBoolean()
            val level = buf.method_10816()
            val xp = buf.readFloat()
            val glowingEyes = buf.readBoolean()
            val eyeMask = buf.readLong()
            val speedStage = buf.method_10816()
            val ageDays = buf.method_10816()
            val sireName = buf.method_19772()
            val cured = buf.readBoolean()
            val ringForbidden = buf.readBoolean()
            // The settings come last in the payload.
            val settings = VampireSettings().apply { read(buf) }
            mc.execute {
                // markVampire runs first, so Vampirism.isVampire already gives the new answer
                // while onSync runs.
                mc.field_1724?.let { markVampire(it, vampire) }
                ClientVampire.onSync(vampire, level, xp, glowingEyes, eyeMask, speedStage, ageDays, sireName,
                    cured, ringForbidden, settings)
            }
        }
        ClientPlayNetworking.registerGlobalReceiver(Vampirism.EYES_PACKET) { mc, _, buf, _ ->
            val entityId = buf.method_10816()
            val glowing = buf.readBoolean()
            val mask = buf.readLong()
            val vampire = buf.readBoolean()
            mc.execute {
                // A player not loaded on this client is not marked; only the eye data is passed
                // on.
                ClientVampire.onEyes(entityId, glowing, mask)
                (mc.field_1687?.method_8469(entityId) as? class_1657)?.let { markVampire(it, vampire) }
            }
        }
        ClientPlayNetworking.registerGlobalReceiver(BloodFeeding.ANIM_PACKET) { mc, _, buf, _ ->
            val vampireId = buf.method_10816()
            val victimId = buf.method_10816()
            val state = buf.readByte().toInt()
            val flags = buf.readByte().toInt()
            mc.execute { FeedAnimations.handle(vampireId, victimId, state, flags) }
        }
        ClientPlayNetworking.registerGlobalReceiver(VampireAbilities.ACTION_PACKET) { mc, _, buf, _ ->
            val actorId = buf.method_10816()
            val targetId = buf.method_10816()
            val type = buf.readByte().toInt()
            val outcome = buf.readByte().toInt()
            val flags = buf.readByte().toInt()
            mc.execute { VampireActions.handle(actorId, targetId, type, outcome, flags) }
        }
        ClientPlayNetworking.registerGlobalReceiver(VampireAbilities.COOLDOWN_PACKET) { mc, _, buf, _ ->
            val ability = buf.method_10816()
            val ticks = buf.method_10816()
            mc.execute { ClientVampire.onCooldown(ability, ticks) }
        }
        ClientPlayNetworking.registerGlobalReceiver(ArrowCatching.HELD_PACKET) { mc, _, buf, _ ->
            val entityId = buf.method_10816()
            val stack = buf.method_10819()
            mc.execute { ClientVampire.onHeldArrow(entityId, stack) }
        }
        ClientPlayNetworking.registerGlobalReceiver(Blood.LEVEL_PACKET) { mc, _, buf, _ ->
            val entityId = buf.method_10816()
            // A signed byte, which holds 0..100.
            val percent = buf.readByte().toInt()
            mc.execute { ClientVampire.onBloodLevel(entityId, percent) }
        }
        ClientPlayNetworking.registerGlobalReceiver(VampireRip.RIBLESS_PACKET) { mc, _, buf, _ ->
            val entityId = buf.method_10816()
            mc.execute { VampireActions.ribless.add(entityId) }
        }
        ClientPlayNetworking.registerGlobalReceiver(VampireConditions.STATE_PACKET) { mc, _, buf, _ ->
            val entityId = buf.method_10816()
            val flags = buf.method_10816()
            mc.execute {
                val player = mc.field_1687?.method_8469(entityId) as? class_1657
                // Entities not loaded on this client miss this update.
                if (player != null) Vampirism.data(player).stateFlags = flags
            }
        }
        ClientPlayNetworking.registerGlobalReceiver(VampireSires.LIST_PACKET) { mc, _, buf, _ ->
            val sired = List(buf.method_10816()) {
                val name = buf.method_19772()
                // Only a flagged entry carries the extra fields; the other entries get empty
                // defaults and must not read them.
                if (buf.readBoolean()) {
                    ClientVampire.Sired(name, true, buf.method_19772(), buf.method_10816(), buf.method_10816(),
                        buf.method_10816(), buf.method_10816(), buf.method_10816())
                } else {
                    ClientVampire.Sired(name, false, "", 0, 0, 0, 0, 0)
                }
            }
            mc.execute { ClientVampire.sired = sired }
        }
        ClientPlayNetworking.registerGlobalReceiver(VampireCompulsion.OPEN_PACKET) { mc, _, buf, _ ->
            val targetId = buf.method_10816()
            val orders = buf.method_10816()
            mc.execute { CompelMenu.onOpen(targetId, orders) }
        }
        ClientPlayNetworking.registerGlobalReceiver(VampireCompulsion.KILL_OPTIONS_PACKET) { mc, _, buf, _ ->
            val options = CompelMenu.readKillOptions(buf)
            mc.execute { CompelMenu.onKillOptions(options) }
        }
        ClientPlayNetworking.registerGlobalReceiver(VampireCompulsion.CLOSE_PACKET) { mc, _, _, _ ->
            mc.execute { CompelMenu.onClose() }
        }
    }

    /**
     * Marks [player]'s data the way the server keeps it, so Vampirism.isVampire holds client-side:
     * a set turn day for a vampire, none otherwise (the day itself is not sent).
     */
    private fun markVampire(player: class_1657, vampire: Boolean) {
        Vampirism.data(player).turnedAtDay = if (vampire) 0L else VampireData.NOT_TURNED
    }

    /** Forgets everything learned from the server that was left. */
    private fun clear() {
        // With feedHeld false, a feed key still held sends a fresh press after reconnecting.
        feedHeld = false
        ClientVampire.clear()
        FeedAnimations.clear()
        VampireActions.clear()
        VampireSpeedEffects.clear()
        VampireVision.reset()
        VampireHearing.reset()
        CompelMenu.reset()
    }
}
