/*
 * Draws the mod's GUI widgets out of filled rectangles, vertical gradients and one-pixel outlines,
 * taking every colour from a Theme that the caller passes in. The button and the slider each
 * replace the vanilla render with drawFrame and then draw their own label, and the slider adds a
 * fill bar and a handle on top of the frame. The panel function draws its body and rims, then
 * calls ornament once per corner, and ornament places single pixels through ornamentPx. Later
 * strokes paint over earlier ones, so the order of the draw calls within each function sets what
 * shows. Apart from the four preset themes, nothing is kept between calls.
 */
package name.modid.client

import kotlin.math.roundToInt
import kotlin.math.sin
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_156
import net.minecraft.class_2561
import net.minecraft.class_310
import net.minecraft.class_327
import net.minecraft.class_332
import net.minecraft.class_357
import net.minecraft.class_4185
import net.minecraft.class_5244

/**
 * Hand-drawn GUI pieces shared by the mod's screens: framed panels, dividers,
 * buttons and sliders. It carries no state of its own; callers hand a [Theme] in.
 */
@Environment(EnvType.CLIENT)
object VampireUi {

    /** Colour set; panels draw every stroke from one of these. */
    class Theme(
        val rim: Int,
        val rimHover: Int,
        val top: Int,
        val bottom: Int,
        val text: Int,
        /** Rarer detail: ornament centre, divider diamond, slider fill, hover drop. */
        val accent: Int,
        val panelTop: Int,
        val panelBottom: Int,
    )

    /**
     * Colours are packed ARGB Ints written in signed decimal, so any colour whose alpha is 0x80 or
     * more appears as a negative number.
     */
    val BLOOD = Theme(
        rim = -8777960, rimHover = -2084804, top = -13891312, bottom = -15596794,
        text = -1386280, accent = -2613202, panelTop = -265943799, panelBottom = -267779837,
    )
    val NIGHT = Theme(
        rim = -8758744, rimHover = -2049952, top = -14806480, bottom = -16120302,
        text = -1186620, accent = -2049952, panelTop = -266990812, panelBottom = -268107256,
    )
    val BLOODLINE = Theme(
        rim = -10872214, rimHover = -4175144, top = -14546900, bottom = -15990256,
        text = -1386256, accent = -5226288, panelTop = -266598876, panelBottom = -267976439,
    )
    val IRON = Theme(
        rim = -11907494, rimHover = -4669232, top = -14934492, bottom = -16119026,
        text = -2038548, accent = -3662292, panelTop = -267119335, panelBottom = -268106489,
    )

    /** Button drawn with [drawFrame] instead of the vanilla texture. */
    class VampireButton(
        x: Int, y: Int, width: Int, height: Int, message: class_2561,
        private val theme: Theme,
        onPress: class_4185.class_4241,
    ) : class_4185(x, y, width, height, message, onPress, class_4185.field_40754) {
        override fun method_48579(graphics: class_332, mouseX: Int, mouseY: Int, partialTick: Float) {
            drawFrame(graphics, method_46426(), method_46427(), field_22758, field_22759, theme, method_25367(), field_22763)
            // A disabled button uses one fixed text colour whatever the theme.
            val color = if (field_22763) theme.text else 0xFF6A5E62.toInt()
            val font: class_327 = class_310.method_1551().field_1772
            // The label is centred on x, and (height - 8) / 2 centres an 8-unit-tall line
            // vertically, so a 20-high button puts the text 6 below its top.
            graphics.method_27534(font, method_25369(), method_46426() + field_22758 / 2,
                method_46427() + (field_22759 - 8) / 2, color)
        }
    }

    /** Slider in the same stroked look as [VampireButton]. */
    abstract class VampireSlider(
        x: Int, y: Int, width: Int, height: Int, value: Double, private val theme: Theme,
    ) : class_357(x, y, width, height, class_5244.field_39003, value) {
        init {
            method_25346()
        }

        public override fun method_48579(graphics: class_332, mouseX: Int, mouseY: Int, partialTick: Float) {
            drawFrame(graphics, method_46426(), method_46427(), field_22758, field_22759, theme, method_25367(), field_22763)
            // The bar runs from x + 2 across (width - 4) times the slider value. For width 100 and
            // value 0.5, it ends at x + 50.
            val fill = method_46426() + 2 + ((field_22758 - 4) * field_22753).roundToInt()
            // This is a two-row strip near the bottom edge, shaded from the solid accent to the
            // same hue at half alpha.
            graphics.method_25296(method_46426() + 2, method_46427() + field_22759 - 4, fill,
                method_46427() + field_22759 - 2, theme.accent, (theme.accent and 0x00FFFFFF) or 0x80000000.toInt())
            // Using width - 6 keeps the 6-wide handle inside the frame. At value 1 with width 100
            // the handle spans x + 94 to x + 100, and at value 0 it sits at x.
            val handle = method_46426() + ((field_22758 - 6) * field_22753).roundToInt()
            // A black block is drawn first, so the coloured handle body drawn next leaves a
            // one-pixel dark border around it.
            graphics.method_25294(handle, method_46427() + 1, handle + 6, method_46427() + field_22759 - 1, 0xFF000000.toInt())
            graphics.method_25294(handle + 1, method_46427() + 2, handle + 5, method_46427() + field_22759 - 2,
                if (method_25367()) theme.rimHover else theme.rim)
            // This translucent row puts a highlight on the handle's top edge.
            graphics.method_25294(handle + 1, method_46427() + 2, handle + 5, method_46427() + 3, 0x60FFFFFF)
            val font: class_327 = class_310.method_1551().field_1772
            graphics.method_27534(font, method_25369(), method_46426() + field_22758 / 2,
                method_46427() + (field_22759 - 8) / 2, if (field_22763) theme.text else 0xFF6A5E62.toInt())
        }
    }

    fun drawFrame(graphics: class_332, x: Int, y: Int, width: Int, height: Int, theme: Theme,
                  hovered: Boolean, active: Boolean) {
        // The hover glow pulses between 0 and 1 following a sine of the clock value. It stays at 0
        // unless the widget is both hovered and active.
        val easedHover = if (hovered && active) ((sin(class_156.method_658() / 220.0) * 0.5) + 0.5).toFloat() else 0f
        // The black fill reaches one pixel past every side, and the body drawn next covers its
        // inside, which leaves a dark border.
        graphics.method_25294(x - 1, y - 1, x + width + 1, y + height + 1, 0xFF000000.toInt())
        graphics.method_25296(x, y, x + width, y + height, if (active) theme.top else 0xFF161214.toInt(), theme.bottom)
        // The translucent light top row and dark bottom row give the body a bevelled look.
        graphics.method_25294(x, y, x + width, y + 1, 0x30FFFFFF)
        graphics.method_25294(x, y + height - 1, x + width, y + height, 0x60000000)
        // A disabled widget ignores hover and gets a fixed rim colour.
        val rim = if (!active) 0xFF2A2024.toInt() else if (hovered) theme.rimHover else theme.rim
        graphics.method_49601(x, y, width, height, rim)
        if (easedHover > 0f) {
            val alpha = (easedHover * 0x50).roundToInt()
            // The glow outline lies on the black border drawn first, with alpha up to 0x50 (80) at
            // full pulse.
            graphics.method_49601(x - 1, y - 1, width + 2, height + 2, (alpha shl 24) or (theme.rimHover and 0x00FFFFFF))
            val center = x + width / 2
            val drop = (easedHover * 3).roundToInt()
            // A 2-wide accent stalk hangs below the bottom centre and grows from 1 to 4 pixels as
            // the pulse rises.
            graphics.method_25294(center - 1, y + height, center + 1, y + height + 1 + drop, theme.accent)
        }
    }

    /**
     * Draws a framed panel: drop shadow, gradient body, darker title band and
     * footer, side shading, a triple rim and an ornament in each corner.
     */
    fun panel(graphics: class_332, left: Int, top: Int, width: Int, height: Int, theme: Theme) {
        val right = left + width
        val bottom = top + height
        // The shadow reaches 3 pixels past each side and is partly covered by the outer rims drawn
        // later.
        graphics.method_25294(left - 3, top - 3, right + 3, bottom + 3, 0xA0000000.toInt())
        graphics.method_25296(left, top, right, bottom, theme.panelTop, theme.panelBottom)
        // The title band fades from dark at the top to clear over 24 rows, and the footer fades
        // the other way over its last 30 rows.
        graphics.method_25296(left, top, right, top + 24, 0x90000000.toInt(), 0)
        graphics.method_25296(left, bottom - 30, right, bottom, 0, 0xA0000000.toInt())
        graphics.method_25294(left, top, left + 5, bottom, 0x40000000)
        graphics.method_25294(right - 5, top, right, bottom, 0x40000000)
        // The three rims sit at 2 outside (black), 1 outside (rim colour) and 2 inside (rim colour
        // at low alpha).
        graphics.method_49601(left - 2, top - 2, width + 4, height + 4, 0xFF000000.toInt())
        graphics.method_49601(left - 1, top - 1, width + 2, height + 2, theme.rim)
        graphics.method_49601(left + 2, top + 2, width - 4, height - 4, (theme.rim and 0x00FFFFFF) or 0x50000000)
        // Each corner's ornament points inward along (dx, dy).
        listOf(
            Corner(left, top, 1, 1),
            Corner(right - 1, top, -1, 1),
            Corner(left, bottom - 1, 1, -1),
            Corner(right - 1, bottom - 1, -1, -1),
        ).forEach { ornament(graphics, it.x, it.y, it.dx, it.dy, theme) }
    }

    /**
     * dx and dy are the signs, +1 or -1, that point the ornament from its corner into the panel.
     */
    private data class Corner(val x: Int, val y: Int, val dx: Int, val dy: Int)

    /** Corner flourish: two bright arms, a diagonal and an accent point. */
    private fun ornament(graphics: class_332, x: Int, y: Int, dx: Int, dy: Int, theme: Theme) {
        /**
         * Each arm is 8 pixels long, running from the corner pixel along x and along y.
         */
        for (i in 0..7) {
            ornamentPx(graphics, x, dx, y, dy, i, 0, theme.rimHover)
            ornamentPx(graphics, x, dx, y, dy, 0, i, theme.rimHover)
        }
        /**
         * This diagonal ends at (4, 4). The accent pixel at (3, 3) is drawn last, so it lands on
         * top of the diagonal.
         */
        for (i in 1..4) ornamentPx(graphics, x, dx, y, dy, i, i, theme.rim)
        ornamentPx(graphics, x, dx, y, dy, 5, 2, theme.rim)
        ornamentPx(graphics, x, dx, y, dy, 2, 5, theme.rim)
        ornamentPx(graphics, x, dx, y, dy, 6, 1, theme.rim)
        ornamentPx(graphics, x, dx, y, dy, 1, 6, theme.rim)
        ornamentPx(graphics, x, dx, y, dy, 3, 3, theme.accent)
    }

    private fun ornamentPx(graphics: class_332, x: Int, dx: Int, y: Int, dy: Int, ox: Int, oy: Int, color: Int) {
        // Offsets are multiplied by the direction signs, so one shape is mirrored for every
        // corner. For the top-right corner (x = right - 1, dx = -1), offset 7 lands at right - 8.
        graphics.method_25294(x + ox * dx, y + oy * dy, x + ox * dx + 1, y + oy * dy + 1, color)
    }

    /** A horizontal rule with a small diamond at its midpoint. */
    fun divider(graphics: class_332, left: Int, right: Int, y: Int, theme: Theme) {
        // For left 10 and right 110 the centre is 60. The left line covers 10 to 55 and the right
        // line covers 65 to 110, which leaves a gap around the diamond.
        val center = (left + right) / 2
        // The left line fades in from fully transparent up to the rim colour, while the right line
        // stays solid.
        graphics.method_25296(left, y, center - 5, y + 1, theme.rim and 0x00FFFFFF, theme.rim)
        graphics.method_25296(center + 5, y, right, y + 1, theme.rim, theme.rim)
        // A 5-by-5 black square frames a 3-by-3 accent square, and one white pixel marks its
        // top-left corner.
        graphics.method_25294(center - 2, y - 2, center + 3, y + 3, 0xFF000000.toInt())
        graphics.method_25294(center - 1, y - 1, center + 2, y + 2, theme.accent)
        graphics.method_25294(center - 1, y - 1, center, y, 0xFFFFFFFF.toInt())
    }

}
