package name.modid.client

import kotlin.jvm.JvmStatic
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_310
import net.minecraft.class_3532
import net.minecraft.class_638

/**
 * Strength of the vampire night-vision effect: fades in while the local vampire
 * is at night in a dimension without a ceiling, and fades out otherwise.
 */
@Environment(EnvType.CLIENT)
object VampireVision {

    private var strength = 0f
    private var previous = 0f

    /** Fade durations in ticks. */
    private const val FADE_IN_TICKS = 80f
    private const val FADE_OUT_TICKS = 200f
    private const val NIGHT_SKY = 0.45f

    fun tick(mc: class_310) {
        // Saved before updating so scale() blends the last two ticks.
        previous = strength
        val level: class_638? = mc.field_1687
        val wantsVision = level != null && ClientVampire.localIsVampire()
            && !level.method_8597().method_29960() && level.method_23783(1f) < NIGHT_SKY
        // 1/80 per tick reaches full in 80 ticks; fading out from full takes 200.
        strength = if (wantsVision) {
            (strength + 1f / FADE_IN_TICKS).coerceAtMost(1f)
        } else {
            (strength - 1f / FADE_OUT_TICKS).coerceAtLeast(0f)
        }
    }

    /** 0..1, interpolated for the frame being drawn. */
    @JvmStatic
    fun scale(partialTick: Float): Float = class_3532.method_16439(partialTick, previous, strength)

    /**
     * Both reset together so the next frame doesn't blend from a stale value.
     */
    fun reset() {
        strength = 0f
        previous = 0f
    }
}
