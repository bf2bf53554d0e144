package name.modid.client

import name.modid.TvdVampires
import name.modid.item.DaylightRingItem
import name.modid.vampire.ModEffects
import name.modid.vampire.VampireStats
import name.modid.vampire.Vampirism
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs
import net.minecraft.class_124
import net.minecraft.class_1291
import net.minecraft.class_156
import net.minecraft.class_2561
import net.minecraft.class_332
import net.minecraft.class_3532
import net.minecraft.class_437
import net.minecraft.class_490
import net.minecraft.class_5244
import net.minecraft.class_5819
import net.minecraft.class_746
import kotlin.math.PI
import kotlin.math.exp
import kotlin.math.roundToInt
import kotlin.math.sin

/** The vampire overlay screen: a heartbeat title, the age panel (level medallion, XP vial, active
 *  RICH/ROTTEN BLOOD lines), then stat rows with hover tooltips. Non-vampires get an explanation text instead.
 *  Panel visuals live in [VampireUi]; the tab bar lives in [VampireTabs]. */
@Environment(EnvType.CLIENT)
class VampireScreen : class_437(class_2561.method_43471("screen.tvd-vampires.title")) {

    companion object {
        private val DROPS = TvdVampires.id("textures/gui/blood_drops.png") // 27x9 sheet of 9px icons

        const val PANEL_WIDTH = 280
        const val PANEL_HEIGHT = 232

        private const val ROW_HEIGHT = 9
        private const val POOL_HEIGHT = 5
        private val GLOW_OFFSETS = listOf(-1 to 0, 1 to 0, 0 to -1, 0 to 1) // title outline passes

        private const val TITLE = 0xFFD8202E.toInt()
        private const val LABEL = 0xFFB9A9AB.toInt()
        private const val VALUE = 0xFFF05A66.toInt()
        private const val BLOOD = 0xFF8E0A16.toInt()
        private const val BLOOD_DARK = 0xFF5A040C.toInt()
        private const val BLOOD_LIGHT = 0xFFC8303C.toInt()

        /** Updates the local eye settings and sends them to the server. */
        fun sendEyeSettings(glowing: Boolean, mask: Long) {
            ClientVampire.glowingEyes = glowing
            ClientVampire.eyeMask = mask
            val buf = PacketByteBufs.create()
            buf.writeBoolean(glowing)
            buf.writeLong(mask)
            ClientPlayNetworking.send(Vampirism.EYE_SETTINGS_PACKET, buf)
        }
    }

    private var left = 0
    private var top = 0
    private lateinit var eyesButton: VampireUi.VampireButton

    private val random = class_5819.method_43047()
    private val drips = mutableListOf<Drip>()
    private val drops = mutableListOf<Drop>()
    private val splashes = mutableListOf<Splash>()
    private var lastFrame = 0L
    private val openedAt = class_156.method_658()
    private val theme = VampireUi.BLOOD

    override fun method_25426() {
        val oldLeft = left
        left = (field_22789 - PANEL_WIDTH) / 2
        // The screen is initialised again on resize. Drips keep absolute x positions, so they are
        // shifted by the change in centring to stay on the bar. On the first call the list is
        // still empty, so the shift does nothing.
        drips.forEach { it.x += left - oldLeft }
        top = (field_22790 - PANEL_HEIGHT) / 2

        // 16 + 80 + 4 + 80 + 4 + 80 + 16 = 280, the panel width.
        val third = 80 // three buttons inside 16px margins and 4px gaps
        val y = top + PANEL_HEIGHT - 25
        val isVampire = ClientVampire.localIsVampire()

        // Both eye buttons take their flag from the vampire check. The close button is left as it
        // is.
        eyesButton = method_37063(VampireUi.VampireButton(
            left + 16, y, third, 18, eyesLabel(), theme,
        ) { toggleEyes() }).apply { field_22763 = isVampire }

        method_37063(VampireUi.VampireButton(
            left + 20 + third, y, third, 18,
            class_2561.method_43471("screen.tvd-vampires.customize_eyes"), theme,
        ) { field_22787?.method_1507(EyeEditorScreen(this)) }).apply { field_22763 = isVampire }

        method_37063(VampireUi.VampireButton(
            left + 24 + third * 2, y, third, 18, class_5244.field_24334, theme,
        ) { method_25419() })

        // Staggered initial drip lengths so the border doesn't start as a hedge.
        if (drips.isEmpty()) {
            // Runners are spaced 9 to 22px apart and stop 10px short of the right edge. Each
            // starts at a random point below its own maximum of 4 to 20px.
            var x = left + 8
            while (x < left + PANEL_WIDTH - 10) {
                val max = 4f + random.method_43057() * 16f
                drips += Drip(x, 1 + random.method_43048(2), random.method_43057() * max, max, 1.5f + random.method_43057() * 4f)
                x += 9 + random.method_43048(14)
            }
        }
    }

    private fun eyesLabel(): class_2561 = class_2561.method_43471(
        if (ClientVampire.glowingEyes) "screen.tvd-vampires.eyes_on" else "screen.tvd-vampires.eyes_off"
    )

    private fun toggleEyes() {
        sendEyeSettings(!ClientVampire.glowingEyes, ClientVampire.eyeMask)
        eyesButton.method_25355(eyesLabel())
    }

    override fun method_25394(graphics: class_332, mouseX: Int, mouseY: Int, delta: Float) {
        method_25420(graphics)
        animate()
        drawFrame(graphics)
        drawContents(graphics, mouseX, mouseY)
        super.method_25394(graphics, mouseX, mouseY, delta)     // widgets on top of the edges/background
        VampireTabs.render(graphics, left, top, VampireTabs.VAMPIRE, mouseX, mouseY)
    }

    override fun method_25402(mouseX: Double, mouseY: Double, button: Int): Boolean {
        if (VampireTabs.click(mouseX, mouseY, left, top, VampireTabs.VAMPIRE)) return true
        return super.method_25402(mouseX, mouseY, button)
    }

    // Advances drips, falling drops and splashes by the frame time (capped at 0.1s).
    private fun animate() {
        val now = class_156.method_658()
        // The first frame advances nothing. Later frames are capped at 0.1s, so a stall or pause
        // can't fling drops through the pool.
        val dt = if (lastFrame == 0L) 0f else ((now - lastFrame) / 1000f).coerceAtMost(0.1f)
        lastFrame = now
        val bottom = top + PANEL_HEIGHT - POOL_HEIGHT

        val dripIt = drips.iterator()
        while (dripIt.hasNext()) {
            val drip = dripIt.next()
            drip.length += drip.speed * dt
            if (drip.length >= drip.maxLength) { // bead detaches and falls
                // The bead leaves from the runner's tip, already moving at 10px/s.
                drops += Drop(drip.x + drip.width / 2f, top + drip.length, 10f)
                // The runner restarts at 1 to 3px with a fresh maximum of 4 to 20px.
                drip.length = 1f + random.method_43057() * 2f
                drip.maxLength = 4f + random.method_43057() * 16f
            }
        }
        val dropIt = drops.iterator()
        while (dropIt.hasNext()) {
            val drop = dropIt.next()
            // Gravity is 240px/s². From 10px/s, a bead gains 24px/s every 0.1s.
            drop.speed += 240f * dt
            drop.y += drop.speed * dt
            // Beads land on the pool surface, not the panel bottom.
            if (drop.y >= bottom) { // landed: into the pool it goes
                splashes += Splash(drop.x, 0f)
                dropIt.remove()
            }
        }
        for (splash in splashes) splash.age += dt
        // Splashes live 0.4s, the same span the splash drawing assumes.
        splashes.removeIf { it.age > 0.4f }
    }

    /** The panel plus its dripping top bar and the rippling blood pool along the bottom. */
    private fun drawFrame(graphics: class_332) {
        val right = left + PANEL_WIDTH
        val bottom = top + PANEL_HEIGHT
        VampireUi.panel(graphics, left, top, PANEL_WIDTH, PANEL_HEIGHT, theme)

        // Pool: solid red-black with a bright animated surface that ripples as two summed sines.
        val poolTop = bottom - POOL_HEIGHT
        val time = class_156.method_658() / 1000f
        for (x in left + 1 until right - 1) {
            // The amplitudes sum to 1.4, so the rounded level is always -1, 0 or 1.
            val level = (sin(x * 0.25f + time * 2f) * 0.8f + sin(x * 0.11f - time * 1.3f) * 0.6f).roundToInt()
            graphics.method_25294(x, poolTop + level, x + 1, bottom - 1, BLOOD_DARK)
            graphics.method_25294(x, poolTop + level, x + 1, poolTop + level + 1, BLOOD_LIGHT)
        }

        // Splashes at landing points: a shallow V of pixels rising and settling over 0.4s.
        for (splash in splashes) {
            // The spread grows to about 9px by the end of the 0.4s life (0.4 × 22 = 8.8).
            val spread = (splash.age * 22f).roundToInt()
            // The rise follows half a sine. It peaks at 4px at 0.2s and is back to 0 at 0.4s.
            val rise = (sin((splash.age / 0.4f) * PI.toFloat()) * 4f).roundToInt()
            val y = poolTop - rise
            val x = splash.x.roundToInt()
            graphics.method_25294(x - spread - 1, y, x - spread + 1, y + 2, BLOOD)
            graphics.method_25294(x + spread - 1, y, x + spread + 1, y + 2, BLOOD)
        }

        // Falling beads, then dripping runners along the top bar (static inner edge plus their teardrop heads).
        for (drop in drops) {
            val x = drop.x.roundToInt(); val y = drop.y.roundToInt()
            graphics.method_25294(x - 1, y, x + 1, y + 3, BLOOD)
            graphics.method_25294(x - 1, y, x, y + 1, BLOOD_LIGHT)
        }
        // The bar is drawn after the beads, so a bead just leaving a runner is hidden under the
        // bar.
        graphics.method_25294(left, top, right, top + 3, BLOOD_DARK)            // top bar
        graphics.method_25294(left, top, right, top + 1, BLOOD_LIGHT)
        for (drip in drips) {
            val length = drip.length.roundToInt()
            graphics.method_25294(drip.x, top + 3, drip.x + drip.width, top + 3 + length, BLOOD)
            // The head is 2px wider than the runner and sits on its tip.
            graphics.method_25294(drip.x - 1, top + 2 + length, drip.x + drip.width + 1, top + 4 + length, BLOOD)
            graphics.method_25294(drip.x, top + 3, drip.x + 1, top + 3 + length, BLOOD_LIGHT)
        }
    }

    private fun drawContents(graphics: class_332, mouseX: Int, mouseY: Int) {
        val centre = left + PANEL_WIDTH / 2
        val right = left + PANEL_WIDTH
        // The pulse is timed from opening, so every open starts at rest.
        val beat = heartbeat((class_156.method_658() - openedAt) / 1000f)

        // Heartbeat title at 1.6x: red outline passes with pulsing alpha, then the title shifting toward a brighter red.
        val pose = graphics.method_51448()
        pose.method_22903()
        pose.method_46416(centre.toFloat(), (top + 8).toFloat(), 0f)
        pose.method_22905(1.6f, 1.6f, 1f)
        // The glow alpha spans 48 to 144. The clamp keeps the value inside one byte before it is
        // shifted into the alpha slot.
        val glowAlpha = (48 + 96 * beat).roundToInt().coerceIn(0, 255)
        for ((dx, dy) in GLOW_OFFSETS) {
            graphics.method_27534(field_22793, field_22785, dx, dy, (glowAlpha shl 24) or 0xC00010)
        }
        graphics.method_27534(field_22793, field_22785, 0, 0, lerpColor(TITLE, 0xFFFF5060.toInt(), beat))
        pose.method_22909()

        val player = field_22787?.field_1724
        // A missing player also gets the explanation text.
        if (player == null || !ClientVampire.localIsVampire()) {
            // Opening explanation (or the cured farewell) for non-vampires.
            val text = class_2561.method_43471(
                if (ClientVampire.cured) "screen.tvd-vampires.cured" else "screen.tvd-vampires.not_vampire"
            )
            // The text wraps at 232px with 11px line spacing.
            field_22793.method_1728(text, 232).forEachIndexed { i, line ->
                graphics.method_35719(field_22793, line, centre, top + 60 + i * 11, LABEL)
            }
            return
        }

        val tier = ClientVampire.tier

        // Age panel: age line, level medallion and XP vial with its progress text.
        val ageLine = class_2561.method_43471("screen.tvd-vampires.age." + tier.key)
            .method_10852(class_2561.method_43470("  \u00b7  ").method_27692(class_124.field_1063))
            .method_10852(class_2561.method_43469("screen.tvd-vampires.age_days_short", ClientVampire.ageDays))
        graphics.method_27534(field_22793, ageLine, centre, top + 23, AgeScreen.tierColor(tier))
        val level = ClientVampire.level

        medallion(graphics, left + 30, top + 45, level)
        val barLeft = left + 50
        val barRight = right - 18
        val barY = top + 37
        // Level 25 and above shows a full vial, and the XP cost is not looked up. Otherwise, for
        // example, 30 of 120 XP gives 0.25.
        val progress = if (level >= 25) 1f
        else (ClientVampire.xp / VampireStats.xpToNextLevel(level)).coerceIn(0f, 1f)
        drawVial(graphics, barLeft, barY, barRight, barY + 8, progress)
        val progressLine = if (level >= 25) {
            class_2561.method_43471("screen.tvd-vampires.max_level")
        } else {
            class_2561.method_43469("screen.tvd-vampires.progress",
                ClientVampire.xp.toInt(), VampireStats.xpToNextLevel(level))
        }
        graphics.method_51439(field_22793, progressLine, barLeft, barY + 11, LABEL, false)

        // Active blood effects with their remaining time.
        val effects = mutableListOf<class_2561>()
        effectLine(player, effects, ModEffects.RICH_BLOOD, "rich_blood", class_124.field_1061)
        effectLine(player, effects, ModEffects.ROTTEN_BLOOD, "rotten_blood", class_124.field_1077)
        if (effects.isNotEmpty()) {
            // Only reached with at least one part. Parts are joined by three spaces.
            val line = effects.reduce { acc, part -> acc.method_27661().method_27693("   ").method_10852(part) }
            graphics.method_27534(field_22793, line, centre, top + 59, VALUE)
        }

        VampireUi.divider(graphics, left + 16, right - 16, top + 70, theme)

        // Stat rows: 9px icon, label, value right-aligned, tooltip on hover.
        val ringWorn = DaylightRingItem.isWorn(player)
        val stage = ClientVampire.speedStage
        val settings = ClientVampire.settings
        val boost = Vampirism.bloodBoost(player)
        val data = Vampirism.data(player)
        val bloodValue = class_2561.method_43470(
            player.method_7344().method_7586().toString() + " / " + VampireStats.maxBloodPoints(level).toInt())
        // Desiccated wins over frenzy; only one state is shown.
        if (data.has(1)) {
            bloodValue.method_27693(" ").method_10852(class_2561.method_43471("screen.tvd-vampires.state.desiccated")
                .method_27692(class_124.field_1080))
        } else if (data.has(2)) {
            bloodValue.method_27693(" ").method_10852(class_2561.method_43471("screen.tvd-vampires.state.frenzy")
                .method_27692(class_124.field_1079))
        }
        val rows = listOf(
            "blood" to bloodValue,
            "health" to class_2561.method_43470(player.method_6063().roundToInt().toString()),
            "attack" to class_2561.method_43470("+" + format(
                VampireStats.attackBonus(level, tier, boost) * settings.damageLimit / 100.0)),
            "speed" to class_2561.method_43469("screen.tvd-vampires.speed_value",
                ((VampireStats.speedBonus(level, tier, boost) * VampireStats.stageFraction(stage, settings))
                    * 100).roundToInt(), stage + 1, 5),
            "regen" to class_2561.method_43469("screen.tvd-vampires.regen_value",
                format(VampireStats.regenPerSecond(level, tier, boost).toDouble())),
            "fall" to class_2561.method_43469("screen.tvd-vampires.fall_value", 3 + VampireStats.extraSafeFall(level, tier, boost)),
            "jump" to class_2561.method_43470("+" + (VampireStats.jumpBonus(level, boost) * settings.jumpBoost
                / 100.0 * 100).roundToInt() + "%"),
            "mining" to class_2561.method_43470("x" + format(1.0 + VampireStats.miningBonus(level, boost) * settings.miningBoost / 100.0)),
            "bite" to class_2561.method_43470(format(VampireStats.drainPerSip(level, tier, boost).toDouble())),
            "strength" to class_2561.method_43470(format(VampireStats.feedingStrength(level, tier, boost).toDouble())),
            "hearing" to class_2561.method_43469("screen.tvd-vampires.hearing_value", VampireHearing.range()),
            "arrows" to if (level >= 10)
                class_2561.method_43471("screen.tvd-vampires.unlocked")
            else class_2561.method_43469("screen.tvd-vampires.at_level", 10),
            "sire" to if (ClientVampire.sireName.isNotEmpty())
                class_2561.method_43470(ClientVampire.sireName)
            else class_2561.method_43471("screen.tvd-vampires.sire_unknown"),
            "sun" to class_2561.method_43471(when {
                ClientVampire.ringForbidden -> "screen.tvd-vampires.sun_forbidden"
                ringWorn -> "screen.tvd-vampires.sun_safe"
                else -> "screen.tvd-vampires.sun_burns"
            })
        )

        // There are 14 rows at 9px each, so the rows end at top + 201. The closing divider goes at
        // top + 202, above the buttons at top + 207.
        var rowY = top + 75
        var tooltip: class_2561? = null
        for ((i, row) in rows.withIndex()) {
            val (label, value) = row
            // Zebra striping on every other row.
            if (i % 2 == 0) graphics.method_25294(left + 12, rowY - 1, right - 12, rowY + ROW_HEIGHT - 1, 0x18FFFFFF)
            // Only the middle 9px icon of the three on the sheet is used.
            graphics.method_25290(DROPS, left + 14, rowY - 1, 9f, 0f, 9, 9, 27, 9)
            graphics.method_51439(field_22793, class_2561.method_43471("screen.tvd-vampires.$label"), left + 26, rowY, LABEL, false)
            graphics.method_51439(field_22793, value, right - 16 - field_22793.method_27525(value), rowY, VALUE, false)

            // The hover area matches the stripe rectangle exactly.
            if (mouseX in (left + 12) until (right - 12) && mouseY in (rowY - 1) until (rowY + ROW_HEIGHT - 1)) {
                // 256 = 280 − 2 × 12, the stripe width.
                graphics.method_49601(left + 12, rowY - 1, 256, ROW_HEIGHT, 0x60E0303C)
                // Every tooltip gets both key names as arguments, whether its text uses them or
                // not.
                tooltip = class_2561.method_43469(
                    "screen.tvd-vampires.$label.tooltip",
                    TvdVampiresClient.speedKey.method_16007(),
                    TvdVampiresClient.hearingKey.method_16007()
                )
            }
            rowY += ROW_HEIGHT
        }
        VampireUi.divider(graphics, left + 16, right - 16, rowY + 1, theme)
        // The tooltip is drawn after all rows so nothing covers it. If rows overlap, the last
        // hovered row wins.
        tooltip?.let { graphics.method_51447(field_22793, field_22793.method_1728(it, 200), mouseX, mouseY) }
    }

    /** Level medallion: a disc with a red rim, a black inner ring and a dark red to black fill, level number at 1.3x. */
    private fun medallion(graphics: class_332, cx: Int, cy: Int, level: Int) {
        val r = 14
        val fillTop = 0xFF3A1016.toInt()
        val fillBottom = 0xFF12040A.toInt()
        val rim = 0xFF000000.toInt()
        // Every pixel of the 29×29 box inside radius 14 is filled one at a time.
        for (y in -r..r) for (x in -r..r) {
            val d = x * x + y * y
            if (d > r * r) continue
            val color = when {
                // d > 144 is the outer 2px band.
                d > (r - 2) * (r - 2) -> if (y < 0) BLOOD_LIGHT else BLOOD // 2px outer rim, lighter on the upper half
                // 121 < d ≤ 144 is taken by the band above, so the black ring is 100 < d ≤ 121,
                // about 1px wide.
                d > (r - 3) * (r - 3) -> rim
                else -> lerpColor(fillTop, fillBottom, class_3532.method_15363((y + r) / (2f * r), 0f, 1f))
            }
            graphics.method_25294(cx + x, cy + y, cx + x + 1, cy + y + 1, color)
        }
        val levelText = level.toString()
        val pose = graphics.method_51448()
        pose.method_22903()
        pose.method_46416(cx.toFloat(), (cy - 5).toFloat(), 0f)
        pose.method_22905(1.3f, 1.3f, 1f)
        graphics.method_25300(field_22793, levelText, 0, 0, 0xFFFFE0E4.toInt())
        pose.method_22909()
    }

    /** XP vial: dark frame and recess, red gradient fill with a wobbling bright edge, glass shine on top. */
    private fun drawVial(graphics: class_332, x0: Int, y0: Int, x1: Int, y1: Int, fraction: Float) {
        graphics.method_25294(x0 - 2, y0 - 2, x1 + 2, y1 + 2, 0xFF000000.toInt()) // outer rim
        graphics.method_25294(x0 - 1, y0 - 1, x1 + 1, y1 + 1, 0xFF5A4650.toInt())
        graphics.method_25294(x0, y0, x1, y1, 0xFF140406.toInt()) // recess
        // On a 212px bar, 0.25 fills 53px.
        val filled = x0 + ((x1 - x0) * fraction).roundToInt()
        // An empty vial gets no bright edge.
        if (filled > x0) {
            graphics.method_25296(x0, y0, filled, y1, 0xFFD3202E.toInt(), 0xFF5E000C.toInt()) // light top, dark base
            // Bright edge bobbing about a pixel around the fill level.
            val crest = filled - 1 + (sin(class_156.method_658() / 180f) * 1.2f).roundToInt()
            // The clamps keep the 1px edge inside the recess at a full or nearly empty fill.
            graphics.method_25294(crest.coerceIn(x0, x1 - 1), y0, (crest + 1).coerceIn(x0 + 1, x1), y1, BLOOD_LIGHT)
        }
        // Glass shine: a soft highlight rail along the top of the recess whatever the fill level.
        graphics.method_25294(x0, y0 + 1, x1, y0 + 2, 0x40FFFFFF)
    }

    /** Heartbeat pulse: rest, a sharp systole, a low diastole bump, rest. Repeats every 1.2s. */
    private fun heartbeat(seconds: Float): Float {
        val t = seconds % 1.2f
        fun pulse(centre: Float, height: Float): Float {
            // Each bump is a Gaussian. 0.05s off centre gives x = 1.1 and about 0.30 of its
            // height.
            val x = (t - centre) * 22f
            return height * exp(-(x * x))
        }
        // The bumps peak at 0.10s and 0.32s. The cap keeps any overlap at most 1.
        return (pulse(0.10f, 1f) + pulse(0.32f, 0.6f)).coerceAtMost(1f)
    }

    private fun lerpColor(a: Int, b: Int, t: Float): Int {
        fun channel(shift: Int): Int {
            val ca = (a shr shift) and 0xFF
            val cb = (b shr shift) and 0xFF
            // Each channel is rounded and masked separately. The result is always opaque.
            return (ca + (cb - ca) * t).roundToInt() and 0xFF
        }
        return (0xFF shl 24) or (channel(16) shl 16) or (channel(8) shl 8) or channel(0)
    }

    /**
     * Whole values print without decimals, for example 2.0 as "2". Others print with one decimal,
     * whose separator follows the default locale.
     */
    private fun format(value: Double) = if (value == value.roundToInt().toDouble()) {
        value.roundToInt().toString()
    } else "%.1f".format(value)

    // Closing returns to the inventory screen.
    override fun method_25419() {
        val player = field_22787?.field_1724
        // With no player, the screen is cleared instead of opening the inventory.
        field_22787?.method_1507(if (player != null) class_490(player) else null)
    }

    // The game keeps running while this screen is open.
    override fun method_25421() = false

    private fun effectLine(player: class_746,
        effects: MutableList<class_2561>, effect: class_1291,
        key: String, color: class_124
    ) {
        val instance = player.method_6112(effect) ?: return
        // Ticks divided by 20 give seconds. 1850 ticks is 92s, shown as "1:32".
        val total = instance.method_5584() / 20
        val timer = "%d:%02d".format(total / 60, total % 60)
        effects += class_2561.method_43469("screen.tvd-vampires.$key", timer).method_27692(color)
    }

    /** A dripping runner along the top bar: grows to `maxLength`, then drops a bead and starts short again. */
    private class Drip(var x: Int, val width: Int, var length: Float, var maxLength: Float, val speed: Float)

    /** A free-falling blood bead until it hits the pool. */
    private class Drop(val x: Float, var y: Float, var speed: Float)

    /** A landing splash: expands and settles while [age] climbs toward its 0.4s lifetime. */
    private class Splash(val x: Float, var age: Float)
}
