package name.modid.client

import java.lang.Long as JLong

import kotlin.math.sqrt

import name.modid.TvdVampires

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_1011
import net.minecraft.class_1043
import net.minecraft.class_2960
import net.minecraft.class_310

/**
 * Builds the red eyes on the player skin: a 64x64 overlay texture per eye pattern.
 *
 * Every lit pixel also warms the ones around it in a separate glow texture; the core texture
 * holds only the lit pixels themselves.
 */
@Environment(EnvType.CLIENT)
object EyeTextures {
    /** How far, in skin pixels, the glow of a lit pixel reaches. */
    private const val GLOW_RADIUS = 2.6f

    /** Peak warmth of a lone pixel. Overlaps add up and then cap. */
    private const val GLOW_STRENGTH = 0.6f

    /** Texture ids of the core and glow overlays for one mask. */
    class Textures(val core: class_2960, val glow: class_2960)

    /**
     * One entry per distinct mask, kept for the session, so each texture id is registered once.
     */
    private val cache = HashMap<Long, Textures>()

    /** Builds the overlay once per distinct eye setting; every vampire with the default pattern shares one. */
    fun forMask(mask: Long): Textures = cache.getOrPut(mask) { build(mask) }

    /** Bit `y * 8 + x` of the mask, row by row from the top-left. */
    fun isLit(mask: Long, x: Int, y: Int) = (mask and (1L shl (y * 8 + x))) != 0L

    private fun build(mask: Long): Textures {
        val core = class_1011(64, 64, true)
        val glow = class_1011(64, 64, true)

        for (y in 0 until 8) {
            for (x in 0 until 8) {
                // Skin (8,8) to (15,15) is the face front, the same area the editor shows.
                if (isLit(mask, x, y)) core.method_4305(8 + x, 8 + y, abgr(0xFF, 0xFF, 0x46, 0x32))

                // Summed then capped, so neighbouring lit pixels brighten each other.
                var light = 0f
                for (ly in 0 until 8) {
                    for (lx in 0 until 8) {
                        if (!isLit(mask, lx, ly)) continue
                        // For example, d = 0 gives 1, d = 1 gives (1 - 1/2.6)² ≈ 0.379, d = 2
                        // gives ≈ 0.053, and a diagonal at d ≈ 2.83 adds nothing.
                        val d = sqrt(((lx - x) * (lx - x) + (ly - y) * (ly - y)).toFloat())
                        if (d < GLOW_RADIUS) {
                            val falloff = 1f - d / GLOW_RADIUS
                            light += falloff * falloff
                        }
                    }
                }
                // A lone pixel reaches 0.6, giving RGB (138, 12, 9). Two adjacent lit pixels reach
                // (1 + 0.379) × 0.6 ≈ 0.83. Glow stays inside the 8x8 face.
                light = (light * GLOW_STRENGTH).coerceAtMost(1f)
                if (light > 0f) {
                    glow.method_4305(8 + x, 8 + y, abgr(0xFF, (230 * light).toInt(), (20 * light).toInt(), (15 * light).toInt()))
                }
            }
        }

        val mc = class_310.method_1551()
        // Unsigned hex, so masks with bit 63 set still get a distinct id.
        val id = JLong.toHexString(mask)
        val coreId = TvdVampires.id("dynamic/eyes_core_$id")
        val glowId = TvdVampires.id("dynamic/eyes_glow_$id")
        mc.method_1531().method_4616(coreId, class_1043(core))
        mc.method_1531().method_4616(glowId, class_1043(glow))
        return Textures(coreId, glowId)
    }

    /** The image's pixel colours are packed as ABGR. */
    private fun abgr(a: Int, r: Int, g: Int, b: Int) = (a shl 24) or (b shl 16) or (g shl 8) or r
}
