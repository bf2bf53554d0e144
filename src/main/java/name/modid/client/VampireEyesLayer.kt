package name.modid.client

import kotlin.math.sin

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_1921
import net.minecraft.class_3883
import net.minecraft.class_3887
import net.minecraft.class_4587
import net.minecraft.class_4597
import net.minecraft.class_4608
import net.minecraft.class_591
import net.minecraft.class_742

/**
 * Glowing-eyes overlay for the player model, drawn over the head part. The textures are picked
 * per player by [EyeTextures.forMask] from the [ClientVampire.eyeMaskOf] sample.
 *
 * No-op for invisible players and when the mask is missing or 0.
 */
@Environment(EnvType.CLIENT)
class VampireEyesLayer(parent: class_3883<class_742, class_591<class_742>>)
    : class_3887<class_742, class_591<class_742>>(parent) {

    override fun method_4199(
        poseStack: class_4587,
        buffer: class_4597,
        packedLight: Int,
        player: class_742,
        limbSwing: Float, limbSwingAmount: Float, partialTick: Float,
        ageInTicks: Float, netHeadYaw: Float, headPitch: Float,
    ) {
        // Invisible players get no glow, even if a mask is set.
        if (player.method_5767()) return
        val mask = ClientVampire.eyeMaskOf(player) ?: return
        // A zero mask means no eyes, so both the mask lookup and the texture lookup are skipped.
        if (mask == 0L) return
        val textures = EyeTextures.forMask(mask)
        val head = this.method_17165().field_3398
        // Core pass at full brightness.
        head.method_22698(poseStack, buffer.getBuffer(class_1921.method_23026(textures.core)),
            15728880, class_4608.field_21444)
        // Glow pass: pulse a brightness multiplier, and scale the head a touch (1.07x) so the
        // glow sits in front of the core pass instead of z-fighting against it.
        val pulse = 0.85f + 0.15f * sin((ageInTicks * 0.2f).toDouble()).toFloat()
        // The pulse above swings between 0.7 and 1.0, with a period of about 31.4 ticks (2π /
        // 0.2).
        val s = 1.07f
        // This changes the shared head part itself, so it must be reset right after the glow pass.
        head.field_37938 = s; head.field_37939 = s; head.field_37940 = s
        head.method_22699(poseStack, buffer.getBuffer(class_1921.method_23026(textures.glow)),
            15728880, class_4608.field_21444, pulse, pulse, pulse, 1f)
        // Restores the scale to 1, so later draws of this model part are unaffected.
        head.field_37938 = 1f; head.field_37939 = 1f; head.field_37940 = 1f
    }
}
