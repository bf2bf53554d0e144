package name.modid.client

import kotlin.jvm.JvmStatic

import name.modid.vampire.BloodFeeding
import name.modid.vampire.Vampirism

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_1657
import net.minecraft.class_5134

/**
 * Field-of-view helpers for vampires: caps the FOV modifier and tones down how much the
 * vampire speed bonus and the feeding slowdown affect it.
 */
@Environment(EnvType.CLIENT)
object VampireFov {
    /** Share of the vampire speed bonus that still counts towards the FOV. */
    private const val SPEED_BONUS_FOV_SHARE = 0.2
    /**
     * Applied only to vampires; for everyone else the modifier is returned unchanged.
     */
    private const val MAX_FOV_MODIFIER = 1.1f

    @JvmStatic
    fun cap(player: class_1657, modifier: Float): Float =
        if (Vampirism.isVampire(player)) modifier.coerceAtMost(MAX_FOV_MODIFIER)
        else modifier

    /** Factor on the movement speed used for the FOV: keeps only [SPEED_BONUS_FOV_SHARE] of the
     *  vampire speed bonus and cancels the feeding slowdown. 1.0 without a speed attribute. */
    @JvmStatic
    fun speedFactor(player: class_1657): Double {
        // A player without the attribute leaves the FOV speed untouched.
        val attr = player.method_5996(class_5134.field_23719) ?: return 1.0
        var factor = 1.0
        attr.method_6199(Vampirism.SPEED_MODIFIER_ID)?.let {
            // With a bonus of 0.5: (1 + 0.1) / 1.5 ≈ 0.733, so the FOV sees a 10% gain instead of
            // 50%.
            factor *= (1.0 + it.method_6186() * SPEED_BONUS_FOV_SHARE) / (1.0 + it.method_6186())
        }
        // Cancel the feeding slowdown.
        attr.method_6199(BloodFeeding.FEEDING_SLOW_ID)?.let {
            // With a slowdown of -0.3, the factor is divided by 0.7, which undoes the slowdown in
            // the FOV.
            factor /= 1.0 + it.method_6186()
        }
        return factor
    }
}
