/*
 * Draws an animated age screen for the local vampire. The screen shows a night-sky panel whose
 * stars, moon, candles and hourglass all animate from the time elapsed since the screen was
 * created. Over it sit the age in days, the current tier, progress toward the next tier, a ladder
 * of every tier and the current tier's perk text. Initialization centers the panel and stores its
 * corner in left and top, which every drawing and click method offsets from, so it must run before
 * the first render. Age and tier are read from ClientVampire and AgeTier on every frame rather
 * than cached.
 */
package name.modid.client

import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

import name.modid.vampire.AgeTier

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_156
import net.minecraft.class_2561
import net.minecraft.class_332
import net.minecraft.class_437
import net.minecraft.class_490
import net.minecraft.class_5244
import net.minecraft.class_5819

/**
 * The vampire's age ledger — how old they are, what tier they've reached,
 * and what each tier grants.
 */
@Environment(EnvType.CLIENT)
class AgeScreen : class_437(class_2561.method_43471("screen.tvd-vampires.age_title")) {

    /**
     * Returning false keeps the game running while this screen is open.
     */
    override fun method_25421(): Boolean = false

    companion object {
        /**
         * All backdrop and content offsets below are laid out for this 280×232 panel.
         */
        private const val PANEL_WIDTH = 280
        private const val PANEL_HEIGHT = 232

        private const val GOLD = 0xFFE0B860.toInt()
        private const val GOLD_DARK = 0xFF7A5A28.toInt()
        private const val LABEL = 0xFFB0A6BC.toInt()

        fun tierColor(tier: AgeTier): Int = when (tier) {
            AgeTier.FRESHLY_TURNED -> 0xFFC8B8C8.toInt()
            AgeTier.EXPERIENCED -> 0xFFE07070.toInt()
            AgeTier.VETERAN -> 0xFFE03040.toInt()
            AgeTier.ELDER -> 0xFFB070E0.toInt()
            AgeTier.ANCIENT -> 0xFFE0B860.toInt()
        }
    }

    /**
     * Zero until initialization centers the panel; every coordinate on the screen is relative to
     * these.
     */
    private var left = 0
    private var top = 0
    /** Panel-open time; drives all the animations. */
    private val openedAt = class_156.method_658()

    /**
     * Position is relative to the panel corner, and phase offsets each star's twinkle so they do
     * not pulse in unison.
     */
    private class Star(val x: Int, val y: Int, val phase: Float, val bright: Boolean)
    private val stars = ArrayList<Star>()

    /**
     * Initialization can run again when the window is resized, so the panel is re-centered from
     * the current screen size each time.
     */
    override fun method_25426() {
        left = (field_22789 - PANEL_WIDTH) / 2
        top = (field_22790 - PANEL_HEIGHT) / 2

        method_37063(VampireUi.VampireButton(
            left + 16, top + PANEL_HEIGHT - 26, PANEL_WIDTH - 32, 18,
            class_5244.field_24334, VampireUi.NIGHT,
        ) { method_25419() })

        // The list survives re-initialization, so the sky is generated only once per screen and
        // keeps its layout after a resize.
        if (stars.isEmpty()) {
            val random = class_5819.method_43049(1997L)
            // The fixed seed gives the same 46 stars on every opening, with x in 4..275 and y in
            // 4..195, so all stay inside the panel; about one in five is bright.
            repeat(46) {
                stars.add(Star(
                    random.method_43048(272) + 4,
                    random.method_43048(192) + 4,
                    random.method_43057() * 6.28f,
                    random.method_43057() < 0.2f,
                ))
            }
        }
    }

    /**
     * Measured from construction, so resizing does not restart the animations.
     */
    private val seconds: Float get() = (class_156.method_658() - openedAt) / 1000f

    /**
     * The order sets layering: background, then panel art, then text, then the button through the
     * superclass, with the tab strip drawn last on top.
     */
    override fun method_25394(graphics: class_332, mouseX: Int, mouseY: Int, delta: Float) {
        method_25420(graphics)
        drawBackdrop(graphics)
        drawContents(graphics, mouseX, mouseY)
        super.method_25394(graphics, mouseX, mouseY, delta)
        VampireTabs.render(graphics, left, top, VampireTabs.AGE, mouseX, mouseY)
    }

    /** The night sky: stars, a moon, cobwebs, candles. */
    private fun drawBackdrop(graphics: class_332) {
        val right = left + PANEL_WIDTH
        val bottom = top + PANEL_HEIGHT
        VampireUi.panel(graphics, left, top, PANEL_WIDTH, PANEL_HEIGHT, VampireUi.NIGHT)

        val t = seconds

        // Stars twinkle; the bright ones shine stronger.
        for (star in stars) {
            // Twinkle swings between 0 and 1, so bright stars reach alpha 120 to 255 and dim ones
            // 40 to 120.
            val twinkle = 0.5f + 0.5f * sin(t * 1.7f + star.phase)
            val alpha = (if (star.bright) 120 + 135 * twinkle
                         else 40 + 80 * twinkle).roundToInt()
            graphics.method_25294(left + star.x, top + star.y,
                left + star.x + 1, top + star.y + 1, (alpha shl 24) or 0xEDE6FF)
        }

        // The moon cycles through its phases every ten seconds.
        drawMoon(graphics, right - 30, top + 30, 11, t / 10f % 1f)

        // Cobwebs in the top-left corner.
        val web = 0x50C8C8D8
        // Horizontal strands at offsets 0, 5, 10, 15 and 20 shrink by the offset: 20, 15, 10 and 5
        // pixels wide, and the last has zero width.
        for (i in 0..20 step 5) {
            graphics.method_25294(left + 1, top + 1 + i, left + 1 + (20 - i), top + 2 + i, web)
        }
        // The diagonal strand runs 20 pixels from the corner, crossing the horizontal ones.
        for (i in 0 until 20) {
            graphics.method_25294(left + 1 + i, top + 1 + i, left + 2 + i, top + 2 + i, web)
        }

        // Candles at the bottom corners.
        drawCandle(graphics, left + 12, bottom - 46, 0f)
        // The 1.7 phase offset keeps the two flames from flickering in step.
        drawCandle(graphics, right - 16, bottom - 46, 1.7f)

        // Gold accent line along the top.
        graphics.method_25294(left, top, right, top + 1, GOLD)
    }

    /** A moon with a soft glow, two craters and a phase shadow. */
    private fun drawMoon(graphics: class_332, cx: Int, cy: Int, r: Int, phase: Float) {
        val glow = 0x18F0E8C0
        graphics.method_25294(cx - r - 4, cy - r - 4, cx + r + 5, cy + r + 5, glow)
        graphics.method_25294(cx - r - 2, cy - r - 2, cx + r + 3, cy + r + 3, glow)
        // A second disc the size of the moon slides across it. At phase 0 and 0.5 it sits 22
        // pixels off and the moon is almost fully lit; at 0.25 and 0.75 it lies on top and the
        // moon is dark.
        val shadowOffset = cos(phase * 2f * 3.1415927f) * r * 2f
        for (dy in -r..r) for (dx in -r..r) {
            if (dx * dx + dy * dy <= r * r) {
                // Shadow is tested first in the color choice below, so craters under the shadow
                // are hidden.
                val inShadow = (dx - shadowOffset) * (dx - shadowOffset) + dy * dy <= r * r
                // Two small discs, roughly radius 2 and radius 1.7, offset from the center to read
                // as craters.
                val crater = (dx + 3) * (dx + 3) + (dy - 2) * (dy - 2) <= 5
                        || (dx - 4) * (dx - 4) + (dy + 4) * (dy + 4) <= 3
                val color = when {
                    inShadow -> 0xFF221A30.toInt()
                    crater -> 0xFFC9C0A0.toInt()
                    else -> 0xFFEDE4C4.toInt()
                }
                graphics.method_25294(cx + dx, cy + dy, cx + dx + 1, cy + dy + 1, color)
            }
        }
    }

    /** The hourglass: sand drains top→bottom on a loop. */
    private fun drawHourglass(graphics: class_332, x: Int, y: Int) {
        val frame = 0xFF8A6A3A.toInt()
        val glass = 0x40C8D8E8
        val sand = 0xFFD9B26A.toInt()

        // Frame: top and bottom caps, side rails.
        graphics.method_25294(x - 7, y, x + 8, y + 2, frame)
        graphics.method_25294(x - 7, y + 30, x + 8, y + 32, frame)
        graphics.method_25294(x - 6, y + 2, x - 5, y + 30, frame)
        graphics.method_25294(x + 6, y + 2, x + 7, y + 30, frame)

        // Sand level: drains over ~8 seconds, then resets.
        val cycle = (seconds / 8f) % 1f
        // Each sand row is drawn over its glass row at the same width. Top sand fills rows from 2
        // + cycle·11 to 12, and bottom sand from 27 − cycle·11 to 27. At cycle 0.5 that is rows 7
        // to 12 above and 22 to 27 below.
        for (row in 0 until 28) {
            // Hourglass silhouette: narrow at the neck, wide at both ends.
            val distFromNeck = if (row < 14) 14 - row else row - 13
            // Integer division narrows the neck: row 0 gives half-width 5, and rows 13 and 14 give
            // 0, raised to 1 so the neck stays visible.
            val half = (5 * distFromNeck / 14).coerceAtLeast(1)
            graphics.method_25294(x - half, y + 2 + row, x + half + 1, y + 3 + row, glass)
            // Sand in the top bulb (row < 13)...
            val topSand = row < 13 && row >= 2 + (cycle * 11).toInt()
            // ...and pooling in the bottom bulb.
            val bottomSand = row >= 27 - (cycle * 11).toInt()
            if (topSand || bottomSand) {
                graphics.method_25294(x - half, y + 2 + row, x + half + 1, y + 3 + row, sand)
            }
        }
        // The falling stream through the neck.
        if ((seconds * 20).toInt() % 2 == 0) {
            // The stream is drawn only on even 50 ms steps, so it blinks as it falls.
            graphics.method_25294(x, y + 15, x + 1, y + 29, sand)
        }
    }

    /** A candle with a flickering flame and a soft warm glow. */
    private fun drawCandle(graphics: class_332, x: Int, y: Int, phase: Float) {
        val t = seconds + phase
        // The sum of two sines at unrelated rates ranges −1 to 1 without a short repeating
        // pattern.
        val flicker = 0.5f * sin(t * 9f) + 0.5f * sin(t * 13.7f)

        // Glow
        graphics.method_25294(x - 9, y - 12, x + 11, y + 6, 0x14FFB040)
        graphics.method_25294(x - 5, y - 8, x + 7, y + 2, 0x18FFB040)

        // Wax body and drips
        graphics.method_25294(x - 1, y, x + 3, y + 14, 0xFFE8DCC0.toInt())
        graphics.method_25294(x - 1, y, x, y + 14, 0xFFC8B898.toInt())
        graphics.method_25294(x + 2, y + 2, x + 3, y + 6, 0xFFF4ECD8.toInt())
        graphics.method_25294(x - 3, y + 14, x + 5, y + 16, 0xFF6A5030.toInt())

        // Flame: its height follows the flicker.
        val h = 4 + (flicker * 1.5f).roundToInt()
        // The flame height h runs from 3 to 6 pixels; the orange base and the pale tip pixel
        // follow it.
        graphics.method_25294(x, y - h, x + 2, y, 0xFFFFC040.toInt())
        graphics.method_25294(x, y - 2, x + 2, y, 0xFFFF7020.toInt())
        graphics.method_25294(x, y - h - 1, x + 1, y - h, 0xC0FFF0A0.toInt())
    }

    private fun drawContents(graphics: class_332, mouseX: Int, mouseY: Int) {
        val cx = left + PANEL_WIDTH / 2
        val days = ClientVampire.ageDays
        val tier = AgeTier.forDays(days)

        // Title.
        graphics.method_51448().method_22903()
        // Translating to the center before scaling keeps the 1.5× title centered instead of
        // drifting right.
        graphics.method_51448().method_46416(cx.toFloat(), (top + 9).toFloat(), 0f)
        graphics.method_51448().method_22905(1.5f, 1.5f, 1f)
        // The dark copy offset by one scaled pixel acts as a drop shadow under the gold title.
        graphics.method_27534(field_22793, field_22785, 1, 1, 0x80301000.toInt())
        graphics.method_27534(field_22793, field_22785, 0, 0, GOLD)
        graphics.method_51448().method_22909()

        // Non-vampires see only the title and a notice; banner, ladder and perks are skipped.
        if (!ClientVampire.localIsVampire()) {
            graphics.method_27534(
                field_22793, class_2561.method_43471("screen.tvd-vampires.not_vampire"),
                cx, top + 50, LABEL)
            return
        }

        // Age and tier banner.
        graphics.method_27534(
            field_22793,
            class_2561.method_43469("screen.tvd-vampires.age_days", days),
            cx, top + 28, 0xFFE8E0F0.toInt())
        // The tier name is scaled 1.2× about its own center, using the same push, translate and
        // scale pattern as the title.
        graphics.method_51448().method_22903()
        graphics.method_51448().method_46416(cx.toFloat(), (top + 41).toFloat(), 0f)
        graphics.method_51448().method_22905(1.2f, 1.2f, 1f)
        graphics.method_27534(
            field_22793, class_2561.method_43471("screen.tvd-vampires.age.${tier.key}"), 0, 0, tierColor(tier))
        graphics.method_51448().method_22909()

        // Progress to the next tier.
        val barLeft = left + 40
        val barRight = left + PANEL_WIDTH - 40
        val barY = top + 57
        graphics.method_25294(barLeft - 1, barY - 1, barRight + 1, barY + 5, 0xFF000000.toInt())
        graphics.method_25294(barLeft, barY, barRight, barY + 4, 0xFF1E1028.toInt())
        // A tier with no successor gets a full gold bar and the maximum-age text instead of a
        // fraction.
        val next = tier.next
        if (next == null) {
            // Top tier: the bar is full.
            graphics.method_25294(barLeft, barY, barRight, barY + 4, GOLD)
            graphics.method_27534(
                field_22793, class_2561.method_43471("screen.tvd-vampires.age_max"), cx, barY + 8, LABEL)
        } else {
            // If the tier starts at 10 days, the next at 30, and the age is 25, then into is 0.75.
            // The bar is 200 pixels wide, so the fill ends 150 pixels in. Clamping keeps stray
            // ages inside the bar.
            val span = next.minDays - tier.minDays
            val into = (days - tier.minDays).toFloat() / span
            val fraction = into.coerceIn(0f, 1f)
            val fillRight = barLeft + ((barRight - barLeft) * fraction).roundToInt()
            graphics.method_25296(barLeft, barY, fillRight, barY + 4, GOLD, GOLD_DARK)
            graphics.method_27534(
                field_22793,
                class_2561.method_43469(
                    "screen.tvd-vampires.age_next",
                    next.minDays - days,
                    class_2561.method_43471("screen.tvd-vampires.age.${next.key}"),
                ),
                cx, barY + 8, LABEL)
        }

        // The tier ladder.
        drawDivider(graphics, top + 78)
        var y = top + 84
        var tooltip: class_2561? = null
        val rowX = left + 34
        val rowRight = left + PANEL_WIDTH - 20

        // Tiny hourglass beside the ladder.
        drawHourglass(graphics, left + 18, y + 2)
        // Every tier is listed in declaration order. Reached tiers use their own color, the
        // current one gets a filled diamond, and unreached tiers are greyed.
        for (entry in AgeTier.entries) {
            val reached = days >= entry.minDays
            val current = entry == tier
            val marker = when {
                current -> "◆"
                reached -> "◇"
                else -> "·"
            }
            val color = if (reached) tierColor(entry) else 0xFF5A5466.toInt()
            // The hover band spans y−1 to y+9 and rows sit 12 apart, so at most one row is
            // hovered.
            val hovered = mouseX in (rowX - 4) until (rowRight + 2) && mouseY in (y - 1)..(y + 9)
            if (hovered) graphics.method_25294(rowX - 4, y - 2, rowRight + 2, y + 10, 0x30E0B860)
            graphics.method_51433(field_22793, marker, rowX, y, color, false)
            graphics.method_51439(
                field_22793, class_2561.method_43471("screen.tvd-vampires.age.${entry.key}"),
                rowX + 10, y, color, false)
            // The day label is right-aligned by subtracting its rendered width from the row's
            // right edge.
            val daysRange = class_2561.method_43469("screen.tvd-vampires.age.days_range", entry.minDays)
            graphics.method_51439(
                field_22793, daysRange, rowRight - field_22793.method_27525(daysRange), y,
                if (reached) LABEL else 0xFF5A5466.toInt(), false)
            // Only the tooltip text is stored here; it is drawn at the very end so it sits above
            // the perk lines.
            if (hovered) tooltip = class_2561.method_43471("screen.tvd-vampires.age.${entry.key}.perks")
            y += 12
        }

        // Current tier's perks.
        drawDivider(graphics, y + 3)
        // The perk text is wrapped to 200 pixels, and only its first five lines are shown.
        val perks = field_22793.method_1728(
            class_2561.method_43471("screen.tvd-vampires.age.${tier.key}.perks"), 200)
        var perkY = y + 9
        for (line in perks.take(5)) {
            graphics.method_35719(field_22793, line, cx, perkY, 0xFFD8CCE8.toInt())
            perkY += 10
        }

        // The tooltip is drawn last so nothing painted afterward covers it.
        if (tooltip != null) {
            graphics.method_51447(field_22793, field_22793.method_1728(tooltip, 200), mouseX, mouseY)
        }
    }

    private fun drawDivider(graphics: class_332, y: Int) {
        val cx = left + PANEL_WIDTH / 2
        // Each rule stops 8 pixels short of the center, leaving a gap for the crescent.
        graphics.method_25294(left + 30, y, cx - 8, y + 1, GOLD_DARK)
        graphics.method_25294(cx + 8, y, left + PANEL_WIDTH - 30, y + 1, GOLD_DARK)
        VampireTabs.crescent(graphics, cx, y, GOLD)
    }

    override fun method_25402(mouseX: Double, mouseY: Double, button: Int): Boolean {
        // The tab strip gets the click first; a handled tab click is consumed before widgets see
        // it.
        if (VampireTabs.click(mouseX, mouseY, left, top, VampireTabs.AGE)) return true
        return super.method_25402(mouseX, mouseY, button)
    }

    /** Closing returns to the player's inventory. */
    override fun method_25419() {
        // With a player present, closing opens the inventory screen; without one, the screen is
        // set to none, which simply closes it.
        val player = field_22787?.field_1724
        field_22787?.method_1507(if (player != null) class_490(player) else null)
    }

}
