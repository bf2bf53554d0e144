/*
 * Draws the client vampire screen effects each frame from state that advances once per tick. tick
 * eases thirst, compelling and entranced toward 0 or 1 from the player's states and the compel
 * menu, and spawns and ages streaks and whispers. render reads those values with partialTick and
 * layers streaks, the gaze, the state-1 wash, the heartbeat vignette, the veins and the whispers,
 * in that order. Both methods share the ticks counter as the clock for ages, spawn times and
 * animation phases. Shader colour and blend are reset after each tinted texture so that later
 * draws are not tinted.
 */
package name.modid.client

import com.mojang.blaze3d.systems.RenderSystem
import name.modid.TvdVampires
import name.modid.vampire.Vampirism
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_310
import net.minecraft.class_332
import net.minecraft.class_5819
import net.minecraft.class_7833
import kotlin.math.PI
import kotlin.math.exp
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin

/** Client-side vampire screen language: bloodthirst veins, background whispers, the
 *  compulsion gaze and rush streaks. */
@Environment(EnvType.CLIENT)
object VampireOverlays {

    private val VEINS: class_2960 = TvdVampires.id("textures/misc/bloodthirst_veins.png")
    private val RING: class_2960 = TvdVampires.id("textures/misc/compel_ring.png")
    /**
     * Bound passed when picking a whisper key, which becomes the suffix of the translation key
     * "hallucination.tvd-vampires.<key>".
     */
    private const val PHRASES = 12

    /**
     * x and y are fractions of the screen width and height. born and life are measured on the
     * ticks clock. scale is applied to the pose before the text is drawn.
     */
    private class Whisper(
        val key: Int,
        val x: Float,
        val y: Float,
        val born: Int,
        val life: Int,
        val scale: Float
    )

    /**
     * angle is in radians about the screen centre. radius and length are fractions of half the
     * longer screen side. tick drops a streak once it is more than 6 ticks old.
     */
    private class Streak(val angle: Float, val radius: Float, val length: Float, val born: Int)

    /**
     * Shared by tick for spawning and by render for the per-frame jitter and flicker.
     */
    private val random: class_5819 = class_5819.method_43047()
    private val whispers = ArrayList<Whisper>()
    private val streaks = ArrayList<Streak>()
    private var ticks = 0
    /**
     * Tick at or after which the next whisper may spawn. Because it starts at 0, the first thirsty
     * tick spawns a whisper at once.
     */
    private var nextWhisper = 0

    /** Smoothed 0..1. */
    private var thirst = 0f

    /** Eased strength of the compel gaze (while the compel menu is open) and of the
     *  entranced haze. */
    private var compelling = 0f
    private var entranced = 0f

    /**
     * Linear step clamped to 0..1. For example, thirst at step 0.05 goes from 0 to 1 in 20 ticks,
     * and compelling at step 0.08 needs 13 ticks (1.04 is clamped to 1).
     */
    private fun approach(value: Float, on: Boolean, step: Float): Float =
        if (on) (value + step).coerceAtMost(1f) else (value - step).coerceAtLeast(0f)

    fun tick(mc: class_310) {
        // Counts before the player check, so ages keep advancing while there is no player.
        ticks++
        val player = mc.field_1724 ?: return
        thirst = approach(thirst, Vampirism.hasState(player, 2), 0.05f)
        compelling = approach(compelling, CompelMenu.isOpen, 0.08f)
        entranced = approach(entranced, Vampirism.hasState(player, 1024), 0.06f)
        val rush = VampireSpeedEffects.localRush
        // Six ticks matches the age/6 fade in speedStreaks, so a streak is removed right as its
        // alpha reaches zero.
        streaks.removeAll { ticks - it.born > 6 }
        if (rush > 0.2f) {
            // Example: rush 0.5 gives 3.5, which roundToInt turns into 4 new streaks this tick.
            // Rush 1 gives 7.
            repeat((rush * 7).roundToInt()) {
                streaks.add(
                    Streak(
                        random.method_43057() * 6.283f,
                        0.42f + random.method_43057() * 0.35f,
                        0.08f + random.method_43057() * 0.20f,
                        ticks
                    )
                )
            }
        }
        // Whispers vanish as soon as state 2 ends, even though thirst is still fading out.
        if (!Vampirism.hasState(player, 2)) {
            whispers.clear()
            return
        }
        whispers.removeAll { ticks - it.born > it.life }
        // Throttles spawning. The next slot is 25 ticks plus method_43048(50) away.
        if (ticks < nextWhisper) return
        nextWhisper = ticks + 25 + random.method_43048(50)
        whispers.add(
            Whisper(
                key = random.method_43048(PHRASES),
                x = 0.08f + random.method_43057() * 0.84f,
                y = 0.10f + random.method_43057() * 0.75f,
                born = ticks,
                life = 50 + random.method_43048(40),
                scale = 1f + random.method_43057() * 0.8f
            )
        )
    }

    /**
     * Only reads state. All aging happens in tick, and partialTick smooths motion between ticks.
     */
    fun render(graphics: class_332, partialTick: Float) {
        val mc = class_310.method_1551()
        val player = mc.field_1724 ?: return
        val w = graphics.method_51421()
        val h = graphics.method_51443()

        // Streaks go first, under the other layers.
        if (VampireSpeedEffects.localRush > 0f) speedStreaks(graphics, w, h, partialTick)

        // The compel gaze uses weight 0.55, and the entranced haze below uses the full 1.0.
        if (compelling > 0f) compelGaze(graphics, w, h, partialTick, compelling, 0xB01030, 0.55f)
        if (entranced > 0f) {
            // Scales 0xD0 by entranced and shifts it into the alpha byte. At full strength the
            // alpha is 208.
            vignette(graphics, w, h, ((entranced * 0xD0).roundToInt() shl 24) or 0x8000A)
            compelGaze(graphics, w, h, partialTick, entranced, 0x7A2AB0, 1.0f)
        }

        // State 1: grey wash over the whole screen plus a dark vignette.
        if (Vampirism.hasState(player, 1)) {
            graphics.method_25294(0, 0, w, h, 0x38464646)
            vignette(graphics, w, h, 0x9A2A2A2A.toInt())
        }

        // Everything after this depends on thirst. The layers above have already been drawn.
        if (thirst <= 0f) return

        // The bloodlust heartbeat: two quick pulses, then a rest — the rhythm of need.
        val phase = ((ticks + partialTick) % 24f) / 24f
        // Two Gaussian bumps per 24-tick cycle. At phase 0.08 the first term is 1 and the second
        // is about 0.6·e^-12.96, so beat is about 1. At 0.28 the second bump gives about 0.6.
        // Between the bumps beat is near 0.
        val beat = exp(-((phase - 0.08f) * 18f).pow(2)) + 0.6f * exp(-((phase - 0.28f) * 18f).pow(2))

        // Example: with thirst 1, beat 1 gives alpha 176 and beat 0 gives alpha 80.
        val edgeAlpha = ((80 + 96 * beat) * thirst).roundToInt().coerceIn(0, 255)
        vignette(graphics, w, h, (edgeAlpha shl 24) or 0x6A0008)

        // Veins texture, pulsing with the beat.
        RenderSystem.enableBlend()
        RenderSystem.setShaderColor(1f, 1f, 1f, (0.55f + 0.45f * beat) * thirst)
        graphics.method_25293(VEINS, 0, 0, w, h, 0f, 0f, 256, 256, 256, 256)
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f)
        RenderSystem.disableBlend()

        // Background whispers.
        val font = mc.field_1772
        for (whisper in whispers) {
            val age = (ticks - whisper.born) + partialTick
            val life = whisper.life.toFloat()
            // Smooth fade in/out so the whisper never pops.
            val fade = minOf(age / 12f, (life - age) / 15f).coerceIn(0f, 1f) * thirst
            if (fade <= 0.02f) continue
            val text = class_2561.method_43471(
                "hallucination.tvd-vampires.${whisper.key}")
            // Small jitter and an occasional flicker so the whisper feels unstable.
            val jx = (random.method_43057() - 0.5f) * 1.6f
            val jy = (random.method_43057() - 0.5f) * 1.6f
            val pose = graphics.method_51448()
            // The push here and the pop at the end keep this whisper's translate and scale from
            // leaking into the next one.
            pose.method_22903()
            pose.method_46416(whisper.x * w + jx, whisper.y * h + jy, 0f)
            pose.method_22905(whisper.scale, whisper.scale, 1f)
            val flicker = if (random.method_43057() < 0.08f) 0.4f else 1f
            // The result is floored at 4 after the flicker is applied.
            val alpha = (fade * flicker * 230).roundToInt().coerceIn(4, 255)
            // Slow sideways sway, offset per phrase.
            val sway = sin((ticks + partialTick) * 0.15f + whisper.key) * 3f
            graphics.method_27534(
                font, text, sway.roundToInt(), 0, (alpha shl 24) or 0xC81020)
            pose.method_22909()
        }
    }

    /** The gaze circle: a tinted frame plus four slow rings contracting toward the
     *  center. Also used for `entranced`. */
    private fun compelGaze(
        graphics: class_332, w: Int, h: Int, partialTick: Float,
        strength: Float, color: Int, weight: Float
    ) {
        // Ring sizes scale with the shorter screen side, so the rings fit both orientations.
        val small = min(w, h).toFloat()
        val cx = w / 2f
        val cy = h / 2f

        // The mask keeps only the low six bits of each channel, which darkens the tint. Example:
        // compel at strength 1 gives alpha 0x90·0.55 = 79.
        vignette(graphics, w, h, ((0x90 * strength * weight).roundToInt() shl 24) or
            (color and 0x3F3F3F))

        val time = (ticks + partialTick) / 20f
        RenderSystem.enableBlend()
        repeat(4) { i ->
            val t = ((time * 0.35f + i / 4f) % 1f)
            // The radius contracts from 1.15·small at t = 0 to 0.4·small as t approaches 1.
            val r = small * (1.15f - 0.75f * t)
            // sin(tπ) is 0 at both ends of the cycle and peaks at t = 0.5, so each ring fades in
            // and out instead of popping.
            val fade = sin(t * PI.toFloat()) * strength * weight
            // Skips only this ring. The remaining rings are still drawn.
            if (fade <= 0.02f) return@repeat
            val rr = (color shr 16 and 0xFF) / 255f
            val gg = (color shr 8 and 0xFF) / 255f
            val bb = (color and 0xFF) / 255f
            RenderSystem.setShaderColor(rr, gg, bb, 0.45f * fade)
            val ri = r.roundToInt()
            // A square of side 2·ri centred on the screen, sampling the full 128×128 texture.
            graphics.method_25293(RING, (cx - ri).roundToInt(), (cy - ri).roundToInt(),
                ri * 2, ri * 2, 0f, 0f, 128, 128, 128, 128)
        }
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f)
        RenderSystem.disableBlend()
    }

    /** Rush streaks: thin pale lines flying radially outward from the screen center, plus
     *  a light vignette darkening. Strength is the local eased value, so the effect grows
     *  and releases with the rush. */
    private fun speedStreaks(
        graphics: class_332, w: Int, h: Int, partialTick: Float
    ) {
        val rush = VampireSpeedEffects.localRush
        val cx = w / 2f
        val cy = h / 2f
        // Streak radius and length are fractions of this half-length.
        val long = maxOf(w, h) / 2f
        vignette(graphics, w, h, ((0x38 * rush).roundToInt() shl 24) or 0x101014)

        val pose = graphics.method_51448()
        for (streak in streaks) {
            // Normalised age runs from 0 to 1 over the streak's 6-tick life.
            val age = ((ticks - streak.born) + partialTick) / 6f
            // Example: rush 1 at age 0.5 gives alpha 70.
            val fade = (1f - age) * 140 * rush
            val alpha = fade.roundToInt().coerceIn(0, 255)
            if (alpha <= 4) continue
            pose.method_22903()
            pose.method_46416(cx, cy, 0f)
            // Translating first and then rotating makes the local x axis point along the streak's
            // angle from the centre.
            pose.method_22907(class_7833.field_40718.rotation(streak.angle))
            // The start drifts outward by 0.25 of the half-length over a full life.
            val start = (streak.radius + age * 0.25f) * long
            val end = start + streak.length * long
            // A one-pixel-tall rectangle along the rotated x axis.
            graphics.method_25294(start.roundToInt(), 0, end.roundToInt(), 1, (alpha shl 24) or 0xE8E4EC)
            pose.method_22909()
        }
    }

    /**
     * Keeps the colour's RGB and zeroes its alpha to get the fade-out end. Top and bottom
     * gradients cover a quarter of the height each, and 2-px side columns cover a sixth of the
     * width.
     */
    private fun vignette(graphics: class_332, w: Int, h: Int, color: Int) {
        val clear = color and 0xFFFFFF
        val bandH = h / 4
        graphics.method_25296(0, 0, w, bandH, color, clear)
        graphics.method_25296(0, h - bandH, w, h, clear, color)
        // Side bands: 2-px columns fading toward the center, mirrored on both sides.
        val bandW = w / 6
        var x = 0
        while (x < bandW) {
            // Alpha falls linearly from the full value at the edge toward 0. Example: with w =
            // 300, bandW is 50, so at x = 24 the alpha is 52% of the full value.
            val alpha = ((color ushr 24) * (1f - x.toFloat() / bandW))
                .roundToInt()
            val columnColor = (alpha shl 24) or (color and 0xFFFFFF)
            graphics.method_25294(x, 0, x + 2, h, columnColor)
            graphics.method_25294(w - x - 2, 0, w - x, h, columnColor)
            x += 2
        }
    }
}
