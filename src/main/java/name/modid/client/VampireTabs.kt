package name.modid.client

import name.modid.TvdVampires
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_310
import net.minecraft.class_332
import net.minecraft.class_437

/**
 * The tab strip shared by the vampire screens. It hangs off the panel's left
 * edge, each tab carries its own palette, and switching tabs swaps the screen
 * in place.
 */
@Environment(EnvType.CLIENT)
object VampireTabs {
    const val VAMPIRE = 0
    const val AGE = 1
    const val SIRED = 2
    const val SETTINGS = 3

    /**
     * This order is both the drawing order and the order in which hits are tested.
     */
    private val TABS = listOf(VAMPIRE, AGE, SIRED, SETTINGS)
    private const val SIZE = 24

    private val DROPS: class_2960 = TvdVampires.id("textures/gui/blood_drops.png")

    /** Palette for a tab. */
    fun themeOf(tab: Int): VampireUi.Theme = when (tab) {
        AGE -> VampireUi.NIGHT
        SIRED -> VampireUi.BLOODLINE
        SETTINGS -> VampireUi.IRON
        else -> VampireUi.BLOOD
    }

    /**
     * Each tab is 24 pixels tall with a 4-pixel gap, so tab 2 starts at top + 64.
     */
    private fun tabY(top: Int, tab: Int) = top + 8 + tab * 28

    /** Draw the strip for [active], hanging off the panel's left edge the way a
     *  folder's tab does. */
    fun render(
        graphics: class_332,
        left: Int,
        top: Int,
        active: Int,
        mouseX: Int,
        mouseY: Int,
    ) {
        for (tab in TABS) {
            val theme = themeOf(tab)
            val on = tab == active
            val hovered = mouseX >= left - SIZE - 2 && mouseX < left - 2 &&
                mouseY >= tabY(top, tab) && mouseY < tabY(top, tab) + SIZE
            // The open tab spans left - 29 to left and closes the 2-pixel gap, while an idle tab
            // stops at left - 2.
            val x = left - SIZE - 2 - (if (on) 3 else 0) // the open tab swells out over the edge
            val y = tabY(top, tab)
            val w = SIZE + if (on) 5 else 0

            // A dark border one pixel wider on the left, top and bottom; the right side stays
            // flush.
            graphics.method_25294(x - 1, y - 1, x + w, y + SIZE + 1, 0xFF000000.toInt())
            if (on) {
                graphics.method_25296(x, y, x + w, y + SIZE, theme.top, theme.panelTop)
                graphics.method_49601(x, y, w, SIZE, theme.rimHover)
            } else {
                graphics.method_25296(x, y, x + w, y + SIZE, 0xFF100308.toInt(), 0xFF07020A.toInt())
                graphics.method_49601(x, y, w, SIZE, if (hovered) theme.rimHover else theme.rim)
            }
            when (tab) {
                // The middle 9x9 frame of a 27x9 sheet, inset (24 - 9) / 2 = 7 pixels to sit
                // centred.
                VAMPIRE -> graphics.method_25290(
                    DROPS,
                    x + (SIZE - 9) / 2, y + (SIZE - 9) / 2,
                    9f, 0f, 9, 9, 27, 9,
                )
                AGE -> crescent(graphics, x + SIZE / 2, y + SIZE / 2, if (on) 0xFFE8D9A0.toInt() else 0xFFA89C70.toInt())
                SIRED -> AbilityHud.drawIcon(graphics, 2, x + 4, y + 4, if (on || hovered) 1f else 0.7f)
                SETTINGS -> AbilityHud.drawIcon(graphics, 7, x + 4, y + 4, if (on || hovered) 1f else 0.7f)
            }
        }
        // Hover wording last, so it floats over everything.
        for (tab in TABS) {
            val x = left - SIZE - 2
            val y = tabY(top, tab)
            // This uses the idle tab's box even for the open tab, so the label shows over the same
            // area on every tab.
            if (mouseX >= x && mouseX < x + SIZE && mouseY >= y && mouseY < y + SIZE) {
                val key = when (tab) {
                    AGE -> "age"
                    SIRED -> "sired"
                    SETTINGS -> "settings"
                    else -> "vampire"
                }
                graphics.method_51438(
                    class_310.method_1551().field_1772,
                    class_2561.method_43471("screen.tvd-vampires.tab.$key"),
                    mouseX, mouseY,
                )
            }
        }
    }

    /** A crescent moon: a disc with an offset disc cut out of it. */
    fun crescent(graphics: class_332, cx: Int, cy: Int, color: Int) {
        val r = 6
        for (dy in -r..r) {
            for (dx in -r..r) {
                val inMoon = dx * dx + dy * dy <= r * r
                val inShadow = (dx - 3) * (dx - 3) + (dy + 1) * (dy + 1) <= r * r
                if (inMoon && !inShadow) graphics.method_25294(cx + dx, cy + dy, cx + dx + 1, cy + dy + 1, color)
            }
        }
    }

    /** Handle a click; true if it landed on a tab. Switches screen unless that
     *  tab is already open. */
    fun click(mouseX: Double, mouseY: Double, left: Int, top: Int, active: Int): Boolean {
        for (tab in TABS) {
            val x = left - SIZE - 5
            val y = tabY(top, tab)
            // The box starts at left - 29 so that a click on the open tab's swollen part still
            // counts.
            if (mouseX >= x && mouseX < left - 2 && mouseY >= y && mouseY < y + SIZE) {
                // Clicking the tab that is already open still consumes the click but builds no new
                // screen.
                if (tab != active) class_310.method_1551().method_1507(open(tab))
                return true
            }
        }
        return false
    }

    /** Build the screen for a tab. */
    fun open(tab: Int): class_437 = when (tab) {
        // Each switch builds a fresh screen.
        AGE -> AgeScreen()
        SIRED -> SiredScreen()
        SETTINGS -> SettingsScreen()
        else -> VampireScreen()
    }
}
