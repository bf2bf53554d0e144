/*
 * Shows a two-column vampire settings panel: power sliders and toggles on the left, five
 * speed-stage sliders plus a reset button on the right, and a full-width done button at the
 * bottom. Each control edits a screen-local copy of ClientVampire.settings. On every change,
 * changed() copies that copy back, pushes it to the player, and stamps dirtySince. The tick
 * override sends the settings packet once no change has come for more than 300 clock units, and
 * removing the screen flushes any change still pending. Every control except the done button is
 * disabled when ClientVampire.localIsVampire() is false.
 */
package name.modid.client

import kotlin.math.roundToInt
import name.modid.vampire.VampireSettings
import name.modid.vampire.VampireStats
import name.modid.vampire.Vampirism
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs
import net.minecraft.class_156
import net.minecraft.class_2561
import net.minecraft.class_332
import net.minecraft.class_437
import net.minecraft.class_490
import net.minecraft.class_5244
import net.minecraft.class_7919

/**
 * Vampire settings. Every change is applied locally at once and sent to the
 * server after a short debounce.
 */
@Environment(EnvType.CLIENT)
class SettingsScreen : class_437(class_2561.method_43471("screen.tvd-vampires.settings_title")) {
	/**
	 * Set in method_25426 and reused by the render and click overrides, so those must run after
	 * it.
	 */
	private var left = 0
	private var top = 0
	private val theme = VampireUi.IRON

	private val settings = VampireSettings().apply { copyFrom(ClientVampire.settings) }
	/**
	 * Zero means nothing is waiting to be sent; otherwise it holds the time of the latest change.
	 */
	private var dirtySince = 0L

	override fun method_25426() {
		// Centers the panel; a 480-wide screen gives left = (480 - 280) / 2 = 100.
		left = (field_22789 - PANEL_WIDTH) / 2
		top = (field_22790 - PANEL_HEIGHT) / 2

		val enabled = ClientVampire.localIsVampire()
		val col = 120
		// The right column starts 8 past the left column's end: left + 16 + 120 = left + 136,
		// against left + 144.
		val rightX = left + 24 + col
		// With top = 0 the left rows land at 44, 68, 92, 116, 140 and 164, well above the done
		// button at 206.
		var y = top + 44

		// Each slider maps a stored 0..100 integer to a 0..1 fraction and back: a stored 75 starts
		// at 0.75, and a fraction of 0.753 saves round(75.3) = 75. The slider takes the current y,
		// then moves y down one ROW.
		fun percent(key: String, get: () -> Int, set: (Int) -> Unit, tooltip: String): VampireUi.VampireSlider {
			val slider = object : VampireUi.VampireSlider(left + 16, y, col, 18, get() / 100.0, theme) {
				override fun method_25346() =
					method_25355(class_2561.method_43469("screen.tvd-vampires.setting.$key", (field_22753 * 100).roundToInt()))

				override fun method_25344() {
					set((field_22753 * 100).roundToInt())
					changed()
				}
			}
			slider.method_47400(class_7919.method_47407(class_2561.method_43471(tooltip)))
			slider.field_22763 = enabled
			method_37063(slider)
			y += ROW
			return slider
		}

		percent("jump", { settings.jumpBoost }, { settings.jumpBoost = it }, "screen.tvd-vampires.setting.jump.tooltip")
		percent("damage", { settings.damageLimit }, { settings.damageLimit = it }, "screen.tvd-vampires.setting.damage.tooltip")
		percent("mining", { settings.miningBoost }, { settings.miningBoost = it }, "screen.tvd-vampires.setting.mining.tooltip")

		// Hearing: range in blocks, capped by level; the top of the scale
		// is stored as 0.
		val maxHearing = VampireStats.hearingRange(ClientVampire.level)
		// Zero or less is read as the top of the scale. Otherwise the value is placed linearly
		// between 5 and the level cap: with a cap of 25, a stored 15 gives 10 / 20 = 0.5.
		val hearingFrac = if (settings.hearingRange <= 0) 1.0
			else ((settings.hearingRange - 5).toDouble() / (maxHearing - 5)).coerceIn(0.0, 1.0)
		val hearing = object : VampireUi.VampireSlider(left + 16, y, col, 18, hearingFrac, theme) {
			// At or above 0.999 the slider snaps to the cap. Otherwise 5 + (25 - 5) * 0.5 = 15 for
			// a cap of 25.
			private fun blocks(): Int = if (field_22753 >= 0.999) maxHearing else 5 + ((maxHearing - 5) * field_22753).roundToInt()
			override fun method_25346() =
				method_25355(class_2561.method_43469("screen.tvd-vampires.setting.hearing", blocks()))

			override fun method_25344() {
				settings.hearingRange = if (field_22753 >= 0.999) 0 else blocks()
				changed()
			}
		}
		hearing.method_47400(class_7919.method_47407(class_2561.method_43469("screen.tvd-vampires.setting.hearing.tooltip", maxHearing)))
		hearing.field_22763 = enabled
		method_37063(hearing)
		y += ROW

		// Stealth is learned at age 50. Younger vampires see a locked
		// toggle instead of hidden controls.
		val stealthUnlocked = ClientVampire.ageDays >= VampireSettings.STEALTH_AGE
		val stealth = VampireUi.VampireButton(left + 16, y, col, 18, stealthLabel(), theme) {
			settings.stealth = !settings.stealth
			it.method_25355(stealthLabel())
			changed()
		}
		// The button works only when the player is a vampire and old enough for stealth.
		stealth.field_22763 = enabled && stealthUnlocked
		// Both tooltip keys get STEALTH_AGE as their argument.
		stealth.method_47400(class_7919.method_47407(
			class_2561.method_43469(
				if (stealthUnlocked) "screen.tvd-vampires.setting.stealth.tooltip"
				else "screen.tvd-vampires.setting.stealth.locked",
				VampireSettings.STEALTH_AGE
			)
		))
		method_37063(stealth)
		y += ROW

		// HUD placement: off, left or right.
		val hud = VampireUi.VampireButton(left + 16, y, col, 18, hudLabel(), theme) {
			// Cycles 0, 1, 2 and back to 0; hudLabel names HUD_LEFT and HUD_RIGHT, and shows any
			// other value as off.
			settings.hudSide = (settings.hudSide + 1) % 3
			it.method_25355(hudLabel())
			changed()
		}
		hud.field_22763 = enabled
		hud.method_47400(class_7919.method_47407(class_2561.method_43471("screen.tvd-vampires.setting.hud.tooltip")))
		method_37063(hud)

		// Speed stages on the right.
		var ry = top + 44
		// Stages are indexed 0..4 in settings.stages but labelled 1..5, and each tooltip names the
		// key bound to speedKey.
		for (i in 0 until 5) {
			val stage = object : VampireUi.VampireSlider(rightX, ry, col, 18, settings.stages[i] / 100.0, theme) {
				override fun method_25346() =
					method_25355(class_2561.method_43469("screen.tvd-vampires.setting.stage", i + 1, (field_22753 * 100).roundToInt()))

				override fun method_25344() {
					settings.stages[i] = (field_22753 * 100).roundToInt()
					changed()
				}
			}
			stage.field_22763 = enabled
			stage.method_47400(class_7919.method_47407(
				class_2561.method_43469("screen.tvd-vampires.setting.stage.tooltip", TvdVampiresClient.speedKey.method_16007())
			))
			method_37063(stage)
			ry += ROW
		}
		method_37063(
			VampireUi.VampireButton(rightX, ry, col, 18, class_2561.method_43471("screen.tvd-vampires.setting.reset"), theme) {
				// Resets everything to defaults except hudSide, then re-initializes through
				// method_41843 so the sliders, which keep their own fractions, show the new
				// values.
				val fresh = VampireSettings().apply { hudSide = settings.hudSide }
				settings.copyFrom(fresh)
				changed()
				method_41843()
			}
		).field_22763 = enabled

		// Full width, 26 above the panel bottom. Through method_25419 it opens a class_490 for the
		// current player, or passes null when there is none.
		method_37063(
			VampireUi.VampireButton(
				left + 16, top + PANEL_HEIGHT - 26, PANEL_WIDTH - 32, 18,
				class_5244.field_24334, theme
			) { method_25419() }
		)
	}

	private fun stealthLabel(): class_2561 = class_2561.method_43471(
		if (settings.stealth) "screen.tvd-vampires.setting.stealth_on"
		else "screen.tvd-vampires.setting.stealth_off"
	)

	private fun hudLabel(): class_2561 = class_2561.method_43469(
		"screen.tvd-vampires.setting.hud", class_2561.method_43471(
			when (settings.hudSide) {
				VampireSettings.HUD_LEFT -> "screen.tvd-vampires.setting.hud_left"
				VampireSettings.HUD_RIGHT -> "screen.tvd-vampires.setting.hud_right"
				else -> "screen.tvd-vampires.setting.hud_off"
			}
		)
	)

	/** Applies locally and schedules a (debounced) sync to the server. */
	private fun changed() {
		// Writing the shared settings first lets the client apply a change before the server hears
		// of it. Each call restarts the debounce window.
		ClientVampire.settings.copyFrom(settings)
		ClientVampire.pushToPlayer()
		dirtySince = class_156.method_658()
	}

	private fun send() {
		// The flag is cleared before writing, so the tick override and removal never send the same
		// change twice.
		if (dirtySince == 0L) return
		dirtySince = 0L
		val buf = PacketByteBufs.create()
		settings.write(buf)
		ClientPlayNetworking.send(Vampirism.SETTINGS_PACKET, buf)
	}

	override fun method_25393() {
		// Continuous dragging keeps moving dirtySince forward, so nothing is sent until the
		// control rests for more than 300.
		if (dirtySince != 0L && class_156.method_658() - dirtySince > 300) send()
	}

	/**
	 * Flushes a change made less than 300 before the screen is removed.
	 */
	override fun method_25432() = send()

	override fun method_25421(): Boolean = false

	override fun method_25419() {
		field_22787?.method_1507(field_22787?.field_1724?.let { class_490(it) })
	}

	override fun method_25394(graphics: class_332, mouseX: Int, mouseY: Int, partialTick: Float) {
		method_25420(graphics)
		VampireUi.panel(graphics, left, top, PANEL_WIDTH, PANEL_HEIGHT, theme)

		val cx = left + PANEL_WIDTH / 2
		val pose = graphics.method_51448()
		// The title is scaled 1.6 about the panel's top center and drawn twice: a half-transparent
		// black copy offset by (1, 1) serves as a shadow under the themed text.
		pose.method_22903()
		pose.method_46416(cx.toFloat(), (top + 10).toFloat(), 0f)
		pose.method_22905(1.6f, 1.6f, 1f)
		graphics.method_27534(field_22793, field_22785, 1, 1, 0x80000000.toInt())
		graphics.method_27534(field_22793, field_22785, 0, 0, theme.text)
		pose.method_22909()

		val col = 120
		// Column headers center on each 120-wide column, at left + 76 and left + 204.
		graphics.method_27534(
			field_22793, class_2561.method_43471("screen.tvd-vampires.setting.powers"),
			left + 16 + col / 2, top + 32, 0xFFC81E2C.toInt()
		)
		graphics.method_27534(
			field_22793, class_2561.method_43471("screen.tvd-vampires.setting.stages"),
			left + 24 + col + col / 2, top + 32, 0xFFC81E2C.toInt()
		)
		// A one-pixel divider at the panel's center, running from the headers down to just above
		// the done button.
		graphics.method_25294(cx - 1, top + 30, cx, top + PANEL_HEIGHT - 34, 0x40B8C0D0)

		super.method_25394(graphics, mouseX, mouseY, partialTick)
		// The tabs are drawn after the widgets so they appear on top.
		VampireTabs.render(graphics, left, top, VampireTabs.SETTINGS, mouseX, mouseY)
	}

	override fun method_25402(mouseX: Double, mouseY: Double, button: Int): Boolean {
		// Tab clicks are handled first, and a click consumed there never reaches the widgets.
		if (VampireTabs.click(mouseX, mouseY, left, top, VampireTabs.SETTINGS)) return true
		return super.method_25402(mouseX, mouseY, button)
	}

	companion object {
		private const val PANEL_WIDTH = 280
		private const val PANEL_HEIGHT = 232
		private const val ROW = 24
	}
}
