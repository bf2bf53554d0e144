package name.modid.client

import kotlin.math.roundToInt
import kotlin.math.sin
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_156
import net.minecraft.class_2561
import net.minecraft.class_332
import net.minecraft.class_4185

/**
 * Small "breathing" button that opens the vampire menu; the press action is supplied by the caller.
 */
@Environment(EnvType.CLIENT)
class VampireMenuButton(x: Int, y: Int, onPress: class_4185.class_4241) : class_4185(
    x, y, WIDTH, HEIGHT,
    class_2561.method_43471("gui.tvd-vampires.open_menu"),
    onPress,
    class_4185.field_40754,
) {

    override fun method_48579(graphics: class_332, mouseX: Int, mouseY: Int, partialTick: Float) {
        val hovered = method_25367()
        val time = class_156.method_658() / 1000.0
        val beat = ((sin(time * 4.0) * 0.5) + 0.5).toFloat() // ~0.64 Hz pulse
        val x0 = method_46426()
        val y0 = method_46427()
        val x1 = method_46426() + field_22758
        val y1 = method_46427() + field_22759
        // Breathing red aura (stacked glow margins), stronger on hover.
        val haloA = ((if (hovered) 112 else 40) * (0.6f + 0.4f * beat)).roundToInt()
        // The two rectangles form a cross, leaving the corners bare; where they overlap the halo
        // is doubled.
        graphics.method_25294(x0 - 2, y0 - 1, x1 + 2, y1 + 1, (haloA shl 24) or 0xD01020)
        graphics.method_25294(x0 - 1, y0 - 2, x1 + 1, y1 + 2, (haloA shl 24) or 0xD01020)
        // Rounded body: outline (near-black, with corners off) + red rim + vertical dark-red gradient
        // + soft highlight on the upper half.
        roundedRect(graphics, x0, y0, x1, y1, 0xFF0A0204.toInt())                                // outline
        roundedRect(graphics, x0 + 1, y0 + 1, x1 - 1, y1 - 1, if (hovered) 0xFFE0303C.toInt() else 0xFF7A0F18.toInt())
        graphics.method_25296(x0 + 2, y0 + 2, x1 - 2, y1 - 2,
            if (hovered) 0xFF5A0E18.toInt() else 0xFF3A0810.toInt(),
            0xFF0E0205.toInt())
        graphics.method_25296(x0 + 2, y0 + 2, x1 - 2, y0 + field_22759 / 2, 0x50FFFFFF, 0x08FFFFFF)
        // Centres a 16 px icon; the extra 1 shifts it one pixel down.
        AbilityHud.drawIcon(graphics, 5, x0 + (field_22758 - 16) / 2, y0 + (field_22759 - 16) / 2 + 1)
    }

    private fun roundedRect(graphics: class_332, x0: Int, y0: Int, x1: Int, y1: Int, color: Int) {
        // Centre span plus shortened side columns leaves the four corner pixels unpainted.
        graphics.method_25294(x0 + 1, y0, x1 - 1, y1, color)
        graphics.method_25294(x0, y0 + 1, x0 + 1, y1 - 1, color)
        graphics.method_25294(x1 - 1, y0 + 1, x1, y1 - 1, color)
    }

    companion object {
        /**
         * These are passed to the superclass and must stay large enough for the 16 px icon and the
         * 2 px insets.
         */
        const val WIDTH = 20
        const val HEIGHT = 18
    }
}
