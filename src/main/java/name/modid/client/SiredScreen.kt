/*
 * Shows the player's sired vampires in a centred panel, refreshed from the server while the screen
 * is open. Setup lays out two buttons and sends the first request, a tick override re-requests
 * every two seconds, and request throttles both paths through the shared requestedAt timestamp.
 * Rendering reads the list from ClientVampire and picks a notice, a loading line, an empty message
 * or the scrolling list. The left and top fields set during setup are reused by rendering and tab
 * clicks, and scroll is changed by the wheel but only clamped when the list is drawn.
 */
package name.modid.client

import kotlin.math.roundToInt
import kotlin.math.sin

import name.modid.vampire.AgeTier
import name.modid.vampire.VampireSires

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs
import net.minecraft.class_124
import net.minecraft.class_156
import net.minecraft.class_2561
import net.minecraft.class_332
import net.minecraft.class_437
import net.minecraft.class_490
import net.minecraft.class_5244

/**
 * Lists the vampires you have sired: each one's name, and for those online
 * their level, days and current position.
 *
 * Non-vampires see a notice instead of the list.
 */
@Environment(EnvType.CLIENT)
class SiredScreen : class_437(class_2561.method_43471("screen.tvd-vampires.sired_title")) {

    private var left = 0
    private var top = 0
    private var scroll = 0
    private val theme = VampireUi.BLOODLINE
    /**
     * Starts at 0 so the first request is never throttled.
     */
    private var requestedAt = 0L

    override fun method_25426() {
        left = (field_22789 - PANEL_WIDTH) / 2
        top = (field_22790 - PANEL_HEIGHT) / 2
        // Two buttons split the width inside 16 px margins with a 4 px gap: (280 - 32 - 4) / 2 =
        // 122, so they span left+16 to left+264.
        val half = (PANEL_WIDTH - 32 - 4) / 2
        method_37063(
            VampireUi.VampireButton(
                left + 16, top + PANEL_HEIGHT - 26, half, 18,
                class_2561.method_43471("screen.tvd-vampires.sired_refresh"), theme
            ) { request() })
        method_37063(
            VampireUi.VampireButton(
                left + 16 + half + 4, top + PANEL_HEIGHT - 26, half, 18,
                class_5244.field_24334, theme
            ) { method_25419() })
        // A repeat of this setup within 500 ms of the last request sends nothing, because of the
        // throttle.
        request()
    }

    private fun request() {
        // At most one request every 500 ms.
        if (class_156.method_658() - requestedAt < 500L) return
        // Stamped before sending, so the tick check measures from the last attempt.
        requestedAt = class_156.method_658()
        ClientPlayNetworking.send(VampireSires.REQUEST_PACKET, PacketByteBufs.empty())
    }

    /**
     * With the 2000 ms threshold here, the 500 ms throttle in request never blocks the periodic
     * refresh.
     */
    override fun method_25393() {
        // Re-request the list every two seconds while open.
        if (class_156.method_658() - requestedAt > 2000L) request()
    }

    override fun method_25394(graphics: class_332, mouseX: Int, mouseY: Int, partialTick: Float) {
        method_25420(graphics)
        VampireUi.panel(graphics, left, top, PANEL_WIDTH, PANEL_HEIGHT, theme)

        val cx = left + PANEL_WIDTH / 2
        // Push and pop keep the 1.6 scale from affecting everything drawn after the title.
        graphics.method_51448().method_22903()
        graphics.method_51448().method_46416(cx.toFloat(), (top + 10).toFloat(), 0f)
        graphics.method_51448().method_22905(1.6f, 1.6f, 1f)
        // Drawn one unit down and right in a translucent dark colour, then again on top in the
        // accent colour, to give the title a shadow.
        graphics.method_27534(field_22793, field_22785, 1, 1, 0x80200020.toInt())
        graphics.method_27534(field_22793, field_22785, 0, 0, theme.accent)
        graphics.method_51448().method_22909()

        // Only the ANCIENT tier gets the can-compel note; it is wrapped to 240 px and drawn one
        // line per 10 px.
        val canCompel = ClientVampire.tier == AgeTier.ANCIENT
        val note = if (canCompel) "screen.tvd-vampires.sired_can_compel"
        else "screen.tvd-vampires.sired_cannot_compel"
        val noteLines = field_22793.method_1728(class_2561.method_43471(note).method_27692(class_124.field_1056), 240)
        for ((i, line) in noteLines.withIndex()) {
            graphics.method_35719(field_22793, line, cx, top + 30 + i * 10, 0xFFB8A0C4.toInt())
        }

        VampireUi.divider(graphics, left + 16, left + PANEL_WIDTH - 16, top + 54, theme)

        val list = ClientVampire.sired
        val listTop = top + 64
        val listBottom = top + PANEL_HEIGHT - 34
        // The non-vampire notice wins even when a list has already arrived, and a null list means
        // no reply yet.
        if (!ClientVampire.localIsVampire()) {
            graphics.method_27534(
                field_22793, class_2561.method_43471("screen.tvd-vampires.not_vampire"),
                cx, listTop + 20, LABEL
            )
        } else if (list == null) {
            graphics.method_27534(
                field_22793, class_2561.method_43471("screen.tvd-vampires.sired_loading"),
                cx, listTop + 20, LABEL
            )
        } else if (list.isEmpty()) {
            val lines = field_22793.method_1728(class_2561.method_43471("screen.tvd-vampires.sired_none"), 230)
            for ((i, line) in lines.withIndex()) {
                graphics.method_35719(field_22793, line, cx, listTop + 20 + i * 10, LABEL)
            }
        } else {
            drawList(graphics, list, listTop, listBottom)
        }

        // The parent draws the buttons after the panel, so they appear on top of it.
        super.method_25394(graphics, mouseX, mouseY, partialTick)
        // Tabs last, so they draw over the panel.
        VampireTabs.render(graphics, left, top, VampireTabs.SIRED, mouseX, mouseY)
    }

    private fun drawList(graphics: class_332, list: List<ClientVampire.Sired>, listTop: Int, listBottom: Int) {
        // The list area is 134 px tall, so 134 / 27 gives 4 whole rows.
        val rows = (listBottom - listTop) / ROW
        // Clamped here rather than in the wheel handler; with 10 entries and 4 rows, scroll stays
        // within 0..6, and with 3 entries it is pinned to 0.
        scroll = scroll.coerceIn(0, (list.size - rows).coerceAtLeast(0))
        // A faint blood-thread down the left edge: the bond, literally.
        val railX = left + 22
        val now = class_156.method_658() / 1000f
        // The rail stops 13 px into the last visible row: with 2 entries it ends at listTop+41,
        // and with 4 at listTop+95.
        graphics.method_25294(
            railX, listTop - 6, railX + 2,
            minOf(listTop + minOf(rows, list.size) * ROW - 13, listBottom), 0xFF6A0A16.toInt()
        )
        // Only the window starting at scroll and holding at most rows entries is drawn.
        for ((i, sired) in list.drop(scroll).take(rows).withIndex()) {
            val y = listTop + i * ROW
            graphics.method_25294(railX + 2, y + 9, railX + 12, y + 10, 0xFF6A0A16.toInt())

            // Life or absence: a pulse for the living, an ember for the cold.
            val pulse = if (sired.online) 0.5f + 0.5f * sin(now * 3f + i) else 0f
            // The pulse runs from 0 to 1, and adding i puts each row out of phase; offline rows
            // get a fixed dim ember.
            val beacon = if (sired.online) lerp(0xFF8E0A16.toInt(), 0xFFFF4050.toInt(), pulse) else 0xFF3A2A30.toInt()
            graphics.method_25294(railX - 2, y + 7, railX + 4, y + 13, beacon)

            graphics.method_25294(left + 38, y, left + PANEL_WIDTH - 14, y + ROW - 3, 0x30000000)
            // Keeps the rim colour's RGB but forces alpha 0x80, giving a half-transparent outline.
            graphics.method_49601(left + 38, y, PANEL_WIDTH - 52, ROW - 3, (theme.rim and 0xFFFFFF) or 0x80000000.toInt())
            graphics.method_51433(field_22793, sired.name, left + 44, y + 3, if (sired.online) theme.text else 0xFF8A7A8E.toInt(), false)

            if (sired.online) {
                val details = class_2561.method_43469(
                    "screen.tvd-vampires.sired_details",
                    sired.level, sired.days
                )
                // Right-aligned by subtracting the text width from a point 20 px inside the
                // panel's right edge.
                graphics.method_51439(
                    field_22793, details, left + PANEL_WIDTH - 20 - field_22793.method_27525(details), y + 3, 0xFFB8A0C4.toInt(), false
                )
                val where = class_2561.method_43469(
                    "screen.tvd-vampires.sired_at",
                    sired.x, sired.y, sired.z, dimensionName(sired.dimension)
                )
                graphics.method_51439(field_22793, where, left + 44, y + 14, 0xFFE05A70.toInt(), false)
            } else {
                graphics.method_51439(
                    field_22793, class_2561.method_43471("screen.tvd-vampires.sired_offline"),
                    left + 44, y + 14, 0xFF6A5A70.toInt(), false
                )
            }
        }
        if (list.size > rows) {
            // Showing 7 to 10 of 10 comes from scroll 6 and rows 4, printed as "7-10 / 10".
            graphics.method_25300(
                field_22793,
                "${scroll + 1}-${minOf(list.size, scroll + rows)} / ${list.size}",
                left + PANEL_WIDTH / 2, listBottom - 2, 0xFF8A7A8E.toInt()
            )
        }
    }

    /** Human names for the dimensions that have names; ids are a last resort. */
    private fun dimensionName(id: String): class_2561 = when (id) {
        "minecraft:overworld" -> class_2561.method_43471("screen.tvd-vampires.dim.overworld")
        "minecraft:the_nether" -> class_2561.method_43471("screen.tvd-vampires.dim.nether")
        "minecraft:the_end" -> class_2561.method_43471("screen.tvd-vampires.dim.end")
        else -> class_2561.method_43470(id)
    }

    /**
     * Mixes each RGB channel separately and always returns full alpha; for a red channel of 0x8E
     * and 0xFF at t = 0.5, 142 + 113 * 0.5 = 198.5 rounds to 199.
     */
    private fun lerp(a: Int, b: Int, t: Float): Int {
        fun ch(shift: Int): Int {
            val ca = (a shr shift) and 0xFF
            val cb = (b shr shift) and 0xFF
            return (ca + (cb - ca) * t).roundToInt() and 0xFF
        }
        return (0xFF shl 24) or (ch(16) shl 16) or (ch(8) shl 8) or ch(0)
    }

    override fun method_25401(mouseX: Double, mouseY: Double, delta: Double): Boolean {
        // A wheel step of 1.0 moves the list up by one row, and deltas below 1 truncate to no
        // movement; the event is always reported as handled.
        scroll -= delta.toInt()
        return true
    }

    override fun method_25402(mouseX: Double, mouseY: Double, button: Int): Boolean {
        // Tab clicks are checked first and consume the click before buttons see it.
        if (VampireTabs.click(mouseX, mouseY, left, top, VampireTabs.SIRED)) return true
        return super.method_25402(mouseX, mouseY, button)
    }

    // Closing returns to the player's inventory screen.
    override fun method_25419() {
        val player = field_22787?.field_1724
        // A new class_490 is built for the local player when one exists.
        field_22787?.method_1507(player?.let { class_490(it) })
    }

    /**
     * Always false.
     */
    override fun method_25421(): Boolean = false

    companion object {
        private const val PANEL_WIDTH = 280
        private const val PANEL_HEIGHT = 232
        /**
         * Row height in pixels, which includes a 3 px gap below each row's box.
         */
        private const val ROW = 27
        private const val LABEL = 0xFFB0A6BC.toInt()
    }
}
