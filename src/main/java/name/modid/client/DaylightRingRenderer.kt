package name.modid.client

import dev.emi.trinkets.api.SlotReference
import dev.emi.trinkets.api.TrinketsApi
import dev.emi.trinkets.api.client.TrinketRenderer

import kotlin.jvm.JvmStatic

import name.modid.TvdVampires
import name.modid.item.ModItems

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_1007
import net.minecraft.class_1306
import net.minecraft.class_1309
import net.minecraft.class_1657
import net.minecraft.class_1799
import net.minecraft.class_1921
import net.minecraft.class_4587
import net.minecraft.class_4597
import net.minecraft.class_4608
import net.minecraft.class_5603
import net.minecraft.class_5606
import net.minecraft.class_5607
import net.minecraft.class_5609
import net.minecraft.class_583
import net.minecraft.class_591
import net.minecraft.class_630
import net.minecraft.class_742

/**
 * Draws the daylight ring worn in a Trinkets slot onto the player model's arm, so it follows the
 * arm's pose, and only on the arm(s) that actually wear one.
 */
@Environment(EnvType.CLIENT)
object DaylightRingRenderer : TrinketRenderer {
    /**
     * Worn texture for the ring model. Band UVs start at (0,0) and the stone at (0,8) on the 32x16
     * sheet set in bake.
     */
    private val TEXTURE = TvdVampires.id("textures/entity/daylight_ring_worn.png")

        /**
         * A small band with a raised stone, centred across the given arm box, on a 32x16 texture.
         */
    private fun bake(armX: Float, armWidth: Float): class_630 {
        // Centre of the arm box along x. For example, bake(-3, 4) gives cx = -1, so the band spans
        // x -1.85 to -0.15.
        val cx = armX + armWidth / 2.0F
        val part = class_5609()
        part.method_32111()
            .method_32117(
                "ring",
                class_5606.method_32108().method_32101(0, 0).method_32097(cx - 0.85F, 8.55F, -2.28F, 1.7F, 0.7F, 0.35F)
                    .method_32101(0, 8).method_32097(cx - 0.4F, 8.45F, -2.55F, 0.8F, 0.9F, 0.3F),
                class_5603.field_27701,
            )
        return class_5607.method_32110(part, 32, 16).method_32109()
    }

    /**
     * One model per side and arm width, built on first use. Centres are -1 and 1 on wide arms and
     * -0.5 and 0.5 on slim arms.
     */
    private val rightWide by lazy { bake(-3.0F, 4.0F) }
    private val leftWide by lazy { bake(-1.0F, 4.0F) }
    private val rightSlim by lazy { bake(-2.0F, 3.0F) }
    private val leftSlim by lazy { bake(-1.0F, 3.0F) }

    override fun render(
        stack: class_1799,
        slotReference: SlotReference,
        contextModel: class_583<out class_1309>,
        poseStack: class_4587,
        buffer: class_4597,
        light: Int,
        entity: class_1309,
        limbAngle: Float,
        limbDistance: Float,
        tickDelta: Float,
        animationProgress: Float,
        headYaw: Float,
        headPitch: Float,
    ) {
        // Entities that are not players, and models without player arms, draw nothing.
        val player = entity as? class_742 ?: return
        val model = contextModel as? class_591<*> ?: return
        // Slot stores the player's own orientation: "mainhand" is the player's main hand.
        val arm = if (armFor(slotReference, player) == class_1306.field_6183) model.field_3401 else model.field_27433
        draw(poseStack, buffer, light, arm, armFor(slotReference, player), player.method_3121() == "slim")
    }

    /**
     * First-person rendering on the given arm; the side is worked out by comparing the arm with the
     * renderer model's right arm.
     */
    @JvmStatic
    fun renderFirstPerson(
        renderer: class_1007,
        poseStack: class_4587,
        buffer: class_4597,
        light: Int,
        player: class_742,
        arm: class_630,
    ) {
        // Any arm part other than the renderer model's right arm is treated as the left arm.
        val side = if (arm == renderer.method_4038().field_3401) class_1306.field_6183 else class_1306.field_6182
        // No slot reference is available here, so the worn rings are looked up to see whether this
        // arm has one.
        if (side !in ringArms(player)) return
        draw(poseStack, buffer, light, arm, side, player.method_3121() == "slim")
    }

    private fun draw(poseStack: class_4587, buffer: class_4597, light: Int, arm: class_630, side: class_1306, slim: Boolean) {
        val ring = when {
            side == class_1306.field_6183 && slim -> rightSlim
            side == class_1306.field_6183 -> rightWide
            slim -> leftSlim
            else -> leftWide
        }
        // Push and pop keep the arm transform from leaking into whatever renders after the ring.
        poseStack.method_22903()
        // Applies the arm's own transform so the ring moves with the arm's pose.
        arm.method_22703(poseStack)
        ring.method_22698(poseStack, buffer.getBuffer(class_1921.method_23578(TEXTURE)), light, class_4608.field_21444)
        poseStack.method_22909()
    }

    /** Trinkets only indexes the group and slot, so an item anywhere but the offhand means the main hand. */
    private fun armFor(slot: SlotReference, player: class_1657): class_1306 =
        if (slot.inventory().slotType.group == "offhand") player.method_6068().method_5928() else player.method_6068()

    /**
     * The arms that currently wear a ring.
     */
    private fun ringArms(player: class_1657): Set<class_1306> {
        // A set, so two rings on the same side draw once. If the player has no trinket component,
        // no arm gets a ring.
        val arms = mutableSetOf<class_1306>()
        TrinketsApi.getTrinketComponent(player).ifPresent { component ->
            component.forEach { slot, stack ->
                if (stack.method_31574(ModItems.DAYLIGHT_RING)) arms.add(armFor(slot, player))
            }
        }
        return arms
    }
}
