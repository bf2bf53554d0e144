package name.modid.client

import name.modid.vampire.KillOption
import name.modid.vampire.VampireCompulsion

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs
import net.minecraft.class_2540
import net.minecraft.class_2561
import net.minecraft.class_310
import net.minecraft.class_332
import net.minecraft.class_437
import net.minecraft.class_5244

/**
 * The compel menu on the compelling vampire's client: one button per order the server offered for
 * the target held in the gaze, one per kill option, and cancel.
 */
@Environment(EnvType.CLIENT)
object CompelMenu {

    /** True from the server's open packet until an order is sent or the gaze breaks. */
    var isOpen = false
        private set

    /**
     * Stays -1 until the first open packet; title() then finds no entity and uses the fallback
     * text.
     */
    private var targetId = -1
    private var orders = 0
    private var options: List<KillOption> = emptyList()
    private var screen: MenuScreen? = null

    /** Orders in button order; kill options follow them. */
    private val ORDERS = listOf(
        VampireCompulsion.ORDER_STAY,
        VampireCompulsion.ORDER_NO_ATTACK,
        VampireCompulsion.ORDER_NO_FEED,
        VampireCompulsion.ORDER_NO_EAT,
        VampireCompulsion.ORDER_RING_OFF,
        VampireCompulsion.ORDER_RING_ON,
        VampireCompulsion.ORDER_RELEASE,
    )

    /** Only the nearest kill options get a button. */
    private const val MAX_KILL_ROWS = 5

    /** The server holds [targetId] in the gaze; [orders] is the bit set of `1 shl ORDER_*` on offer. */
    fun onOpen(targetId: Int, orders: Int) {
        this.targetId = targetId
        this.orders = orders
        // The previous target's kill options are dropped; the new ones arrive in their own packet
        // afterwards.
        options = emptyList()
        // A menu already open is replaced without cancelling the new gaze.
        isOpen = false
        val menu = MenuScreen()
        screen = menu
        // Opening the new screen removes the old one. With isOpen false and screen already the new
        // menu, the old menu's removed hook sends no cancel.
        class_310.method_1551().method_1507(menu)
        isOpen = true
    }

    /** Reads a [VampireCompulsion.KILL_OPTIONS_PACKET] (on the network thread). */
    fun readKillOptions(buf: class_2540): List<KillOption> = List(buf.method_10816()) {
        // Reads fields in the order sendKillOptions writes them, so a change to either side must
        // be made to both. Entries are built in index order, which keeps the nearest-first order.
        val kind = buf.method_10816()
        val id = buf.method_19772()
        val count = buf.method_10816()
        val distance = buf.readDouble()
        KillOption(kind, id, VampireCompulsion.optionName(kind, id), count, distance)
    }

    /** Kill options for the mob in the gaze, nearest first; they arrive just after the open packet. */
    fun onKillOptions(options: List<KillOption>) {
        // Options that arrive after the menu has closed are ignored.
        if (!isOpen) return
        this.options = options
        screen?.rebuild()
    }

    /** The server ended the gaze: close without answering. */
    fun onClose() {
        if (!isOpen) return
        isOpen = false
        // Cleared before the screen closes, so its removed hook does not answer the server with a
        // cancel.
        screen = null
        class_310.method_1551().method_1507(null)
    }

    /** Forgets the menu, e.g. on disconnect. */
    fun reset() {
        isOpen = false
        screen = null
        options = emptyList()
    }

    /** Sends the choice and closes the menu. */
    private fun choose(order: Int, option: KillOption? = null) {
        // A second click after the choice was sent does nothing.
        if (!isOpen) return
        // send clears isOpen and screen first, so closing the screen next does not also send a
        // cancel.
        send(order, option)
        class_310.method_1551().method_1507(null)
    }

    private fun send(order: Int, option: KillOption?) {
        isOpen = false
        screen = null
        val buf = PacketByteBufs.create()
        buf.method_10804(order)
        // Only kill orders carry a kind and an id; the server reads these two fields only for
        // ORDER_KILL.
        if (option != null) {
            buf.method_10804(option.kind)
            buf.method_10814(option.id)
        }
        ClientPlayNetworking.send(VampireCompulsion.ORDER_PACKET, buf)
    }

    private fun title(): class_2561 {
        // The target may not be in the client's world, and the title then uses the fallback text.
        // The title is fixed when the screen is made, and rebuilds keep it.
        val target = class_310.method_1551().field_1687?.method_8469(targetId)
        return class_2561.method_43469("screen.tvd-vampires.compel.title", target?.method_5476() ?: class_5244.field_39003)
    }

    private class MenuScreen : class_437(title()) {
        private val theme = VampireUi.BLOOD
        private var left = 0
        private var top = 0
        private var panelHeight = 0

        override fun method_25426() {
            // Keeps the fixed button order of ORDERS and shows only the bits the server offered.
            val given = ORDERS.filter { orders and (1 shl it) != 0 }
            val kills = options.take(MAX_KILL_ROWS)
            // Allows 34 px for the title, 22 px per row and 28 px for cancel. Three orders and two
            // kill options give 34 + 110 + 28 = 172 px.
            panelHeight = 34 + (given.size + kills.size) * ROW + 28
            left = (field_22789 - PANEL_WIDTH) / 2
            top = (field_22790 - panelHeight) / 2

            var y = top + 30
            for (order in given) {
                val label = class_2561.method_43471("screen.tvd-vampires.compel.${VampireCompulsion.orderKey(order)}")
                method_37063(VampireUi.VampireButton(left + 16, y, PANEL_WIDTH - 32, 18, label, theme) { choose(order) })
                y += ROW
            }
            for (option in kills) {
                val label = class_2561.method_43469(
                    "screen.tvd-vampires.compel.kill",
                    option.name, option.count, "%.0f".format(option.distance),
                )
                method_37063(VampireUi.VampireButton(left + 16, y, PANEL_WIDTH - 32, 18, label, theme) {
                    choose(VampireCompulsion.ORDER_KILL, option)
                })
                y += ROW
            }
            method_37063(
                VampireUi.VampireButton(left + 16, top + panelHeight - 26, PANEL_WIDTH - 32, 18, class_5244.field_24335, theme) {
                    choose(VampireCompulsion.ORDER_CANCEL)
                })
        }

        /** Lays the buttons out again, e.g. once the kill options arrive. */
        fun rebuild() = method_41843()

        override fun method_25394(graphics: class_332, mouseX: Int, mouseY: Int, partialTick: Float) {
            // No background dimming: the compel gaze on the HUD stays visible.
            VampireUi.panel(graphics, left, top, PANEL_WIDTH, panelHeight, theme)
            graphics.method_27534(field_22793, field_22785, left + PANEL_WIDTH / 2, top + 10, theme.accent)
            super.method_25394(graphics, mouseX, mouseY, partialTick)
        }

        // Esc cancels the compulsion.
        override fun method_25419() {
            choose(VampireCompulsion.ORDER_CANCEL)
        }

        // Replaced by another screen while still open: the gaze is cancelled too.
        override fun method_25432() {
            if (isOpen && screen === this) send(VampireCompulsion.ORDER_CANCEL, null)
        }

        override fun method_25421(): Boolean = false
    }

    private const val PANEL_WIDTH = 200
    private const val ROW = 22
}
