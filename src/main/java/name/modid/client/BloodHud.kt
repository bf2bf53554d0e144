package name.modid.client

import kotlin.jvm.JvmStatic

import name.modid.TvdVampires
import name.modid.vampire.VampireStats

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_1309
import net.minecraft.class_310
import net.minecraft.class_332
import net.minecraft.class_5819

/**
 * Swaps the hunger bar's icons for blood drops while the local player is a
 * vampire, and draws the blood points above 20 as an extra row.
 */
@Environment(EnvType.CLIENT)
object BloodHud {

    // Sheet: one row of three 9×9 drops — empty, full, half.
    private val DROPS = TvdVampires.id("textures/gui/blood_drops.png")

    /**
     * Replaces a 9×9 hunger icon with the matching blood drop for vampires.
     * Returns true when the vanilla draw should be skipped.
     */
    @JvmStatic
    fun tryDraw(graphics: class_332, x: Int, y: Int, u: Int, v: Int, w: Int, h: Int): Boolean {
        // Only 9×9 icons are intercepted, and only for vampires. Returning false lets the normal
        // draw happen.
        if (w != 9 || h != 9 || !ClientVampire.localIsVampire()) return false
        return when (v) {
            // Returns true here without drawing, so these icons disappear.
            18 -> u == 16 || u == 25   // skipped entirely
            27 -> {
                // Each pair of u offsets maps to one column of the 27×9 drop sheet.
                val col = when (u) {
                    16, 133 -> 0           // empty drop
                    52, 88 -> 9            // full drop
                    61, 97 -> 18           // half drop
                    else -> return false   // anything else draws as usual
                }
                graphics.method_25290(DROPS, x, y, col.toFloat(), 0f, 9, 9, 27, 9)
                true
            }
            else -> false
        }
    }

    /**
     * Blood points above 20 don't fit the vanilla row of ten drops, so the rest
     * are drawn in an extra row just above it.
     */
    @JvmStatic
    fun drawExtraBlood(graphics: class_332, guiTicks: Int) {
        val player = class_310.method_1551().field_1724 ?: return
        // Skipped when method_5854 returns a class_1309.
        if (!ClientVampire.localIsVampire() || player.method_5854() is class_1309) return
        val max = VampireStats.maxBloodPoints(ClientVampire.level).toInt()
        if (max <= 20) return

        val blood = player.method_7344().method_7586()
        // Each lane holds two points, rounding up. Max 30 gives 5 lanes, max 21 gives 1.
        val maxLanes = (max - 20 + 1) / 2
        // The +1 keeps the modulus above zero when blood is 0. Lower blood means the flash happens
        // more often.
        val flashing = player.method_7344().method_7589() <= 0f && guiTicks % (blood * 3 + 1) == 0
        // Seeding from guiTicks keeps the jitter the same for every frame within a tick.
        val jitter = class_5819.method_43049(guiTicks * 312871L + 7)
        val left = graphics.method_51421() / 2 + 91
        // Lanes sit 10 px above the vanilla row and run leftward 8 px apart from centre + 91.
        val bottom = graphics.method_51443() - 39 - 10

        for (lane in 0 until maxLanes) {
            val x = left - lane * 8 - 9
            val y = if (flashing) bottom + jitter.method_43048(3) - 1 else bottom
            // Lane n covers points 21+2n and 22+2n. Blood 23 makes lane 0 full and lane 1 half.
            val point = 20 + lane * 2
            graphics.method_25290(DROPS, x, y, 0f, 0f, 9, 9, 27, 9)               // empty
            when {
                blood >= point + 2 -> graphics.method_25290(DROPS, x, y, 9f, 0f, 9, 9, 27, 9)
                blood == point + 1 -> graphics.method_25290(DROPS, x, y, 18f, 0f, 9, 9, 27, 9)
            }
        }
    }

    /** Whether the hearts are drawn darkened. */
    @JvmStatic
    fun darkenHearts(): Boolean = ClientVampire.localIsVampire()
}
