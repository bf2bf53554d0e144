/*
 * Lets the player edit a 64-bit eye mask on an 8x8 grid drawn over their skin's face, with a live
 * preview on their own model. Each frame the render pass sends the mask being edited to
 * ClientVampire.onEyes, so the preview follows every change. Closing without saving sends back the
 * glowing flag and mask captured at construction, and saving sends the mask through
 * VampireScreen.sendEyeSettings. Mouse press, drag and release share the painting field: the press
 * chooses on or off, drags apply that choice, and release clears it.
 */
package name.modid.client

import com.mojang.blaze3d.systems.RenderSystem

import name.modid.vampire.VampireData

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_2561
import net.minecraft.class_332
import net.minecraft.class_437
import net.minecraft.class_490
import net.minecraft.class_5244

/**
 * Editor for the glowing-eye mask: an 8x8 grid over the player's face, with a live preview of the
 * player beside it.
 */
@Environment(EnvType.CLIENT)
class EyeEditorScreen(private val parent: class_437) : class_437(class_2561.method_43471("screen.tvd-vampires.eye_editor")) {
    // Bits 0..63, row-major, bit 0 = top-left.
    private var mask = ClientVampire.eyeMask
    /**
     * These origins stay zero until method_25426 recomputes them from the screen size.
     */
    private var left = 0
    private var top = 0
    private var gridLeft = 0
    private var gridTop = 0
    /**
     * Null when no drag is active; otherwise true lights cells and false clears them for the rest
     * of the drag.
     */
    private var painting: Boolean? = null

    /**
     * Captured once at construction, so cancel can restore the state from before editing even
     * though the live preview has overwritten it.
     */
    private val originalMask = ClientVampire.eyeMask
    private val originalGlowing = ClientVampire.glowingEyes

    /**
     * Called when closed without saving. The preview changes the eyes live, so they are put back
     * to what they were before editing.
     */
    override fun method_25419() = cancel()

    /**
     * Centres the 250x222 panel: on a 400x300 screen, left = 75 and top = 39, so the grid starts
     * at (91, 69) and ends 128 pixels lower, and the buttons start at y = 207. Each button is (250
     * - 36) / 2 = 107 wide, with a 4-pixel gap between the two columns.
     */
    override fun method_25426() {
        left = (field_22789 - PANEL_WIDTH) / 2
        top = (field_22790 - PANEL_HEIGHT) / 2
        gridLeft = left + 16
        gridTop = top + 30
        val buttonsTop = gridTop + GRID + 10
        val half = (PANEL_WIDTH - 32 - 4) / 2
        val theme = VampireUi.BLOOD
        method_37063(VampireUi.VampireButton(left + 16, buttonsTop, half, 18, class_2561.method_43471("screen.tvd-vampires.eyes_default"), theme) { mask = VampireData.DEFAULT_EYES })
        method_37063(VampireUi.VampireButton(left + 20 + half, buttonsTop, half, 18, class_2561.method_43471("screen.tvd-vampires.eyes_clear"), theme) { mask = 0 })
        method_37063(VampireUi.VampireButton(left + 16, buttonsTop + 24, half, 18, class_5244.field_24335, theme) { cancel() })
        method_37063(VampireUi.VampireButton(left + 20 + half, buttonsTop + 24, half, 18, class_2561.method_43471("screen.tvd-vampires.eyes_save"), theme) { save() })
    }

    private fun save() {
        // An all-zero mask is sent as eyes switched off, so clearing every cell disables the glow.
        VampireScreen.sendEyeSettings(mask != 0L, mask)
        field_22787?.method_1507(parent)
    }

    private fun cancel() {
        // Restore the eyes as they were before editing.
        field_22787?.field_1724?.let { ClientVampire.onEyes(it.method_5628(), originalGlowing, originalMask) }
        field_22787?.method_1507(parent)
    }

    override fun method_25421() = false

    override fun method_25394(ctx: class_332, mouseX: Int, mouseY: Int, delta: Float) {
        method_25420(ctx)
        val player = field_22787?.field_1724 ?: return
        // Live preview: apply the mask being edited to the player while the screen is open.
        ClientVampire.onEyes(player.method_5628(), mask != 0L, mask)
        VampireUi.panel(ctx, left, top, PANEL_WIDTH, PANEL_HEIGHT, VampireUi.BLOOD)
        ctx.method_27534(field_22793, field_22785, left + PANEL_WIDTH / 2, top + 8, 0xFFD8202E.toInt())
        ctx.method_27534(
            field_22793, class_2561.method_43471("screen.tvd-vampires.eye_editor_hint"),
            left + PANEL_WIDTH / 2, top + 18, 0xFF9A8A8C.toInt(),
        )

        // The face from the player's skin, base layer then hat layer, under the grid.
        val skin = player.method_3117()
        RenderSystem.enableBlend()
        // Both draws stretch the 8x8 face region of the 64x64 skin (u = 8 for the base, u = 40 for
        // the hat) over the 128-pixel grid, and blending lets transparent hat pixels show the
        // base.
        ctx.method_25293(skin, gridLeft, gridTop, GRID, GRID, 8f, 8f, 8, 8, 64, 64) // front
        ctx.method_25293(skin, gridLeft, gridTop, GRID, GRID, 40f, 8f, 8, 8, 64, 64) // hat layer
        RenderSystem.disableBlend()

        val hovered = cellAt(mouseX.toDouble(), mouseY.toDouble())
        for (y in 0 until 8) {
            for (x in 0 until 8) {
                val cx = gridLeft + x * CELL
                val cy = gridTop + y * CELL
                if (EyeTextures.isLit(mask, x, y)) {
                    // Lit cells: a faint red halo and a solid red fill.
                    ctx.method_25294(cx - 2, cy - 2, cx + CELL + 2, cy + CELL + 2, 0x40FF1010)
                    ctx.method_25294(cx + 1, cy + 1, cx + CELL - 1, cy + CELL - 1, 0xE0FF2A20.toInt())
                }
                if (hovered == x to y) ctx.method_49601(cx, cy, CELL, CELL, 0xC0FFFFFF.toInt())
            }
        }
        // Outline around the grid.
        ctx.method_49601(gridLeft - 1, gridTop - 1, GRID + 2, GRID + 2, 0xFF000000.toInt())

        // The model sits 53 pixels right of the grid, and the offsets from the mouse make it turn
        // toward the cursor.
        val preview = gridLeft + GRID + 45 + 8
        class_490.method_2486(ctx, preview, gridTop + GRID - 6, 60, (preview - mouseX).toFloat(), (gridTop + 20 - mouseY).toFloat(), player)

        super.method_25394(ctx, mouseX, mouseY, delta)
    }

    private fun cellAt(mx: Double, my: Double): Pair<Int, Int>? {
        // Truncation rounds toward zero, so a position just left of or above the grid would land
        // in cell 0; the explicit mx and my checks reject it. For example, gridLeft + 40 gives x =
        // 2.
        val x = ((mx - gridLeft) / CELL).toInt()
        val y = ((my - gridTop) / CELL).toInt()
        return if (mx < gridLeft || my < gridTop || x !in 0..7 || y !in 0..7) null else x to y
    }

    private fun paint(cell: Pair<Int, Int>, on: Boolean) {
        // Bit index y * 8 + x, matching EyeTextures.isLit; cell (3, 2) is bit 19.
        val bit = 1L shl (cell.second * 8 + cell.first)
        mask = if (on) mask or bit else mask and bit.inv()
    }

    // Drag-paint: the first cell sets the direction for the whole drag.
    override fun method_25402(mx: Double, my: Double, button: Int): Boolean {
        val cell = cellAt(mx, my)
        if (cell != null && button == 0) {
            // Pressing a lit cell starts an erasing drag, and pressing an unlit cell starts a
            // painting drag.
            val on = !EyeTextures.isLit(mask, cell.first, cell.second)
            painting = on
            paint(cell, on)
            return true
        }
        return super.method_25402(mx, my, button)
    }

    override fun method_25403(mx: Double, my: Double, button: Int, dx: Double, dy: Double): Boolean {
        // A drag that began off the grid or with a button other than 0 leaves painting null and is
        // passed to super.
        val on = painting
        val cell = cellAt(mx, my)
        if (on != null && cell != null) {
            paint(cell, on)
            return true
        }
        return super.method_25403(mx, my, button, dx, dy)
    }

    override fun method_25406(mx: Double, my: Double, button: Int): Boolean {
        // Cleared on release of any button, which ends the drag.
        painting = null
        return super.method_25406(mx, my, button)
    }

    companion object {
        private const val CELL = 16
        private const val GRID = CELL * 8
        private const val PANEL_WIDTH = 250
        private const val PANEL_HEIGHT = 222
    }
}
