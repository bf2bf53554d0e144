package name.modid.client

import com.mojang.blaze3d.systems.RenderSystem
import name.modid.TvdVampires
import name.modid.vampire.VampireAbilities
import name.modid.vampire.VampireSettings
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_310
import net.minecraft.class_332
import kotlin.math.ceil

/**
 * The ability HUD: the four ability icons stacked along the screen edge the `hud` setting picks,
 * each darkened by the share of its cooldown still to run, with the seconds left beside it.
 * Nothing is drawn when the setting is off or the local player is no vampire.
 *
 * Also owns the 16×16 icon sheet the menus draw from: one row of eight icons — 0 heart rip,
 * 1 neck snap, 2 share blood, 3 compel (the ability indices), 5 the vampire menu emblem, 7 settings.
 */
@Environment(EnvType.CLIENT)
object AbilityHud {

    private val ICONS: class_2960 = TvdVampires.id("textures/gui/abilities.png")
    private const val ICON = 16
    /**
     * The sheet is one row of eight icons: 8 × 16 = 128 px wide and 16 px tall, passed as the
     * texture size in drawIcon.
     */
    private const val SHEET_WIDTH = ICON * 8

    /** Slot around an icon: a 2 px frame on every side. */
    private const val SLOT = ICON + 4
    private const val GAP = 2
    private const val MARGIN = 4

    /**
     * ARGB colours. toInt() keeps the bit pattern of values above Int.MAX_VALUE, so 0x90000000
     * becomes a negative Int.
     */
    private const val BACKGROUND = 0x90000000.toInt()
    private const val RIM = 0xFF7A0F18.toInt()
    private const val SHADE = 0xB0000000.toInt()
    private const val TEXT = 0xFFF05A66.toInt()

    /** Draws icon [index] of the sheet with its top-left corner at [x], [y], faded by [alpha]. */
    fun drawIcon(graphics: class_332, index: Int, x: Int, y: Int, alpha: Float = 1f) {
        RenderSystem.enableBlend()
        // The shader colour is global render state, so it is set back to opaque white after the
        // draw for whatever renders next.
        RenderSystem.setShaderColor(1f, 1f, 1f, alpha)
        graphics.method_25290(ICONS, x, y, (index * ICON).toFloat(), 0f, ICON, ICON, SHEET_WIDTH, ICON)
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f)
        RenderSystem.disableBlend()
    }

    /** Draws the ability column, vertically centred on the chosen edge. Called every HUD frame. */
    fun render(graphics: class_332) {
        val mc = class_310.method_1551()
        val side = ClientVampire.settings.hudSide
        if (side == VampireSettings.HUD_OFF || mc.field_1724 == null || !ClientVampire.localIsVampire()) return
        val right = side == VampireSettings.HUD_RIGHT
        val abilities = VampireAbilities.ABILITY_HEART_RIP..VampireAbilities.ABILITY_COMPEL
        val x = if (right) graphics.method_51421() - MARGIN - SLOT else MARGIN
        // Centres the column. Four slots of 22 px, less the trailing gap, are 86 px, so on a 240
        // px tall screen the first slot starts at y = 77.
        var y = (graphics.method_51443() - abilities.count() * (SLOT + GAP) + GAP) / 2
        for (ability in abilities) {
            graphics.method_25294(x, y, x + SLOT, y + SLOT, BACKGROUND)
            graphics.method_49601(x, y, SLOT, SLOT, RIM)
            drawIcon(graphics, ability, x + 2, y + 2)
            val left = ClientVampire.cooldownLeft(ability)
            if (left > 0f) {
                // The icon is shaded from the bottom up by the share of the cooldown left.
                val shade = ceil(ICON * left).toInt()
                graphics.method_25294(x + 2, y + 2 + ICON - shade, x + 2 + ICON, y + 2 + ICON, SHADE)
                // Seconds left, on the side facing the middle of the screen.
                val text = class_2561.method_43470("%.1f".format(ClientVampire.cooldownSeconds(ability)))
                val textX = if (right) x - 2 - mc.field_1772.method_27525(text) else x + SLOT + 2
                // (SLOT - 8) / 2 = 6 centres an 8 px text line in the 20 px slot.
                graphics.method_51439(mc.field_1772, text, textX, y + (SLOT - 8) / 2, TEXT, true)
            }
            y += SLOT + GAP
        }
    }
}
