package name.modid.client

import name.modid.item.ModItems
import name.modid.vampire.Vampirism
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_1306
import net.minecraft.class_1799
import net.minecraft.class_1921
import net.minecraft.class_2960
import net.minecraft.class_310
import net.minecraft.class_3883
import net.minecraft.class_3887
import net.minecraft.class_4587
import net.minecraft.class_4597
import net.minecraft.class_4608
import net.minecraft.class_591
import net.minecraft.class_630
import net.minecraft.class_742
import net.minecraft.class_7833
import net.minecraft.class_811
import kotlin.math.cos
import kotlin.math.sin

/**
 * Everything layered over the vanilla player model:
 *
 *  - veins over the head,
 *  - the main hand stained with blood,
 *  - the off-hand wrist bitten,
 *  - blood on the mouth,
 *  - a wooden stake through the body (staked vampires),
 *  - an arrow held in the main hand when you carry one,
 *  - speed afterimages while a trail is active.
 *
 * Nothing is drawn for invisible players.
 */
@Environment(EnvType.CLIENT)
class VampireStateLayer(parent: class_3883<class_742, class_591<class_742>>) :
    class_3887<class_742, class_591<class_742>>(parent) {

    override fun method_4199(
        poseStack: class_4587, buffer: class_4597, light: Int,
        player: class_742,
        limbSwing: Float, limbSwingAmount: Float, partialTick: Float,
        ageInTicks: Float, netHeadYaw: Float, headPitch: Float,
    ) {
        // Returning here also skips the afterimages and the held arrow, so an invisible player
        // leaves no trace at all.
        if (player.method_5767()) return
        val data = Vampirism.data(player)
        val model = method_17165()

        // Veins over the head.
        if (data.has(1)) {
            model.field_3398.method_22698(poseStack, buffer.getBuffer(class_1921.method_23580(VEINS)), light, class_4608.field_21444)
        }

        // Left-handed players swap arms, so the blood stain always lands on the main hand and the
        // bite on the other wrist.
        val mainArm = if (player.method_6068() == class_1306.field_6183) model.field_3401 else model.field_27433
        val offArm = if (player.method_6068() == class_1306.field_6183) model.field_27433 else model.field_3401

        // Blood on the main hand, a bitten wrist on the other.
        stain(poseStack, buffer, light, mainArm, BLOODY_HAND, VampireActions.handBlood(player.method_5628()))
        stain(poseStack, buffer, light, offArm, BITTEN_WRIST, VampireActions.wristBlood(player.method_5628()))

        // Blood around the mouth.
        val head = model.field_3398
        stain(poseStack, buffer, light, head, MOUTH_BLOOD, VampireActions.mouthBlood(player.method_5628()))

        // A wooden stake through them if they are staked.
        if (data.has(4)) {
            renderStake(poseStack, buffer, light, player, data.has(256))
        }

        // An arrow in hand while they carry one.
        val arrow = ClientVampire.heldArrow(player)
        if (!arrow.method_7960()) {
            poseStack.method_22903()
            mainArm.method_22703(poseStack)
            // The sign flips with handedness so the arrow's offset mirrors between a right and a
            // left hand.
            poseStack.method_22904(if (player.method_6068() == class_1306.field_6183) -0.06 else 0.06, 0.62, 0.0)
            poseStack.method_22907(class_7833.field_40714.rotationDegrees(42f))
            poseStack.method_22907(class_7833.field_40718.rotationDegrees(90f))
            poseStack.method_22905(0.8f, 0.8f, 0.8f)
            HeldArrowRenderer.render(arrow, poseStack, buffer, light)
            poseStack.method_22909()
        }

        // Drawn last, after every overlay on the live body.
        renderAfterImages(poseStack, buffer, light, player, partialTick)
    }

    /** Paint one translucent texture over a body part; no-ops at zero alpha. */
    private fun stain(
        poseStack: class_4587,
        buffer: class_4597,
        light: Int,
        part: class_630,
        texture: class_2960,
        alpha: Float,
    ) {
        // At or below 0.01 the overlay would be almost invisible, so no buffer is fetched for it.
        if (alpha <= 0.01f) return
        part.method_22699(
            poseStack,
            buffer.getBuffer(class_1921.method_23580(texture)),
            light, class_4608.field_21444,
            1f, 1f, 1f, alpha,
        )
    }

    /** The stake, driven through the body either from the back or from the front. */
    private fun renderStake(
        poseStack: class_4587,
        buffer: class_4597,
        light: Int,
        player: class_742,
        back: Boolean,
    ) {
        poseStack.method_22903()
        val model = method_17165()
        // The body's own pose is applied first, so the stake follows the body as it bends and
        // turns.
        model.field_3391.method_22703(poseStack)
        if (back) {
            // Through the back.
            poseStack.method_22904(0.06, 0.30, 0.28)
            // The back and front cases use opposite z offsets and opposite rotations, so the stake
            // always points in through the chosen side.
            poseStack.method_22907(class_7833.field_40716.rotationDegrees(-90f))
        } else {
            // Through the front.
            poseStack.method_22904(0.06, 0.30, -0.28)
            poseStack.method_22907(class_7833.field_40716.rotationDegrees(90f))
        }
        poseStack.method_22907(class_7833.field_40718.rotationDegrees(45f))
        poseStack.method_22905(0.55f, 0.55f, 0.55f)
        class_310.method_1551().method_1480().method_23177(
            player, STAKE, class_811.field_4319,
            false, poseStack, buffer, player.method_37908(), light,
            class_4608.field_21444, player.method_5628(),
        )
        // Pops what this method pushed, so its translate, rotations and scale never reach the
        // other overlays.
        poseStack.method_22909()
    }

    private fun renderAfterImages(
        poseStack: class_4587,
        buffer: class_4597,
        light: Int,
        player: class_742,
        partialTick: Float,
    ) {
        val trail = VampireSpeedEffects.trail(player) ?: return
        // No ghosts in your own first-person view.
        val mc = class_310.method_1551()
        if (player == mc.field_1724 && mc.field_1690.method_31044().method_31034()) return

        val now = player.method_30950(partialTick)
        // The body yaw, not the head yaw, sets the facing, so the ghosts line up with the torso.
        val facing = Math.toRadians((180.0f - player.field_6283).toDouble())
        // One buffer holds every ghost, drawn with the player's own skin.
        val vertices = buffer.getBuffer(class_1921.method_23580(player.method_3117()))
        for ((i, pos) in trail.positions.withIndex()) {
            val dx = pos.field_1352 - now.field_1352
            val dy = pos.field_1351 - now.field_1351
            val dz = pos.field_1350 - now.field_1350
            // 0.04 is 0.2 squared, so a trail point within 0.2 blocks horizontally is skipped;
            // height is ignored.
            if (dx * dx + dz * dz < 0.04) continue // too close to the body to show

            // Rotate the offset into the body's facing, then undo the model scale.
            val localX = dx * cos(-facing) + dz * sin(-facing)
            val localY = dy
            val localZ = -dx * sin(-facing) + dz * cos(-facing)

            poseStack.method_22903()
            // X and Y are negated while Z is not, to match the model's flipped axes; an offset of
            // 0.9375 blocks becomes 1.0 in model units.
            poseStack.method_22904(-localX / 0.9375, -localY / 0.9375, localZ / 0.9375)
            // Fades with age: at strength 1, index 0 gives 0.38 and index 4 gives 0.06, and from
            // index 5 on the value is negative and never drawn.
            val alpha = trail.strength * (0.38f - 0.08f * i)
            if (alpha > 0.02f) {
                method_17165().method_2828(
                    poseStack, vertices, light, class_4608.field_21444,
                    0.55f, 0.42f, 0.48f, alpha, // cool shadow, not white paint
                )
            }
            poseStack.method_22909()
        }
    }

    companion object {
        /**
         * Built on first use, so ModItems.STAKE is only read once a stake is actually drawn.
         */
        private val STAKE: class_1799 by lazy { class_1799(ModItems.STAKE) }

        /** Arm blood for the first-person hand. */
        @JvmStatic
        fun renderFirstPersonBlood(
            poseStack: class_4587,
            buffer: class_4597,
            light: Int,
            player: class_742,
            arm: class_630,
            model: class_591<*>,
        ) {
            val isRight = arm == model.field_3401
            // Right arm on a right-handed player gives true == true, and left arm on a left-handed
            // player gives false == false; both mean the main hand.
            val isMain = isRight == (player.method_6068() == class_1306.field_6183)
            val (texture, alpha) = if (isMain)
                BLOODY_HAND to VampireActions.handBlood(player.method_5628())
            else
                BITTEN_WRIST to VampireActions.wristBlood(player.method_5628())
            if (alpha <= 0.01f) return
            arm.method_22699(
                poseStack,
                buffer.getBuffer(class_1921.method_23580(texture)),
                light, class_4608.field_21444,
                1f, 1f, 1f, alpha,
            )
        }
    }
}
