package name.modid.client

import com.mojang.blaze3d.systems.RenderSystem
import name.modid.TvdVampires
import name.modid.vampire.Blood
import name.modid.vampire.VampireStats
import name.modid.vampire.Vampirism
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext
import net.minecraft.class_1109
import net.minecraft.class_1309
import net.minecraft.class_1657
import net.minecraft.class_243
import net.minecraft.class_2561
import net.minecraft.class_310
import net.minecraft.class_332
import net.minecraft.class_3417
import net.minecraft.class_7833
import org.joml.Matrix4f
import org.joml.Vector4f
import kotlin.math.exp

/**
 * Activated vampire hearing: a drawn heart floats over the chest of nearby living creatures and
 * beats in sync with their simulated heart rate.
 *
 *  - Range per level; the lord's manual setting (0 = auto) can shrink it.
 *  - Only heartbeats within the [LISTEN_CONE] in front are heard, at most [MAX_LISTENED] at once;
 *    nearer entities beat louder.
 *  - Heart rate is simulated, not measured: mobs are read off their size (clamped 45–160 bpm),
 *    being hurt or fed on raises it, standing close to the vampire raises it slightly, and blood
 *    deficiency speeds it up.
 *  - Vampires and bloodless creatures never show up in hearing.
 */
@Environment(EnvType.CLIENT)
object VampireHearing {

    private val HEART = TvdVampires.id("textures/misc/hearing_heart.png")

    /**
     * Minimum dot product between the look vector and the unit direction to the chest, so about a
     * 20° half-angle cone.
     */
    private const val LISTEN_CONE = 0.94
    private const val MAX_LISTENED = 2

    var enabled = false
        private set

    /**
     * Entity id to the last whole beat count seen in tick; a change in the count is what plays a
     * sound.
     */
    private val lastBeat = HashMap<Int, Long>()

    fun toggle(mc: class_310) {
        enabled = !enabled
        mc.field_1705.method_1758(
            class_2561.method_43471(if (enabled) "message.tvd-vampires.hearing_on" else "message.tvd-vampires.hearing_off"),
            false,
        )
    }

    fun isActive(mc: class_310): Boolean {
        val player = mc.field_1724 ?: return false
        if (!ClientVampire.localIsVampire()) return false
        return enabled || Vampirism.hasState(player, 2)
    }

    /** Effective range: the level limit, or the lord's manual one if it is smaller. */
    fun range(): Int {
        val levelRange = VampireStats.hearingRange(ClientVampire.level)
        val chosen = ClientVampire.settings.hearingRange
        // 0 or less means auto and uses the level limit; otherwise the smaller wins, e.g. level 24
        // and chosen 40 give 24.
        return if (chosen <= 0) levelRange else chosen.coerceAtMost(levelRange)
    }

    /** Creatures that beat: alive, not spectating, have blood, mobs or non-vampire players. */
    private fun hasHeartbeat(entity: class_1309): Boolean {
        if (!entity.method_5805() || entity.method_7325() || Blood.isBloodless(entity)) return false
        if (entity is class_1657 && Vampirism.isVampire(entity)) return false
        return true
    }

    /**
     * Heart rate in bpm. Bigger mass — lower rate, clamped to 45..160; players and villagers rest at 72.
     *
     * An entity that is hurt or being fed on gets a strong spike; otherwise one standing close to the
     * vampire beats a little faster. Blood loss speeds the rate up further.
     */
    private fun bpm(entity: class_1309, player: class_1657): Float {
        // Example: width 0.6, height 1.8 gives 150 / (1 + 0.36*1.8*1.4) ≈ 78.7; width 1.4, height
        // 2.7 gives about 17.8, raised to 45.
        val rest = (150f / (1f + entity.method_17681() * entity.method_17681() * entity.method_17682() * 1.4f))
            .coerceIn(45f, 160f)
        // Resting rate: players and villagers sit at a human rate; other mobs keep their size-based rate.
        val translationKey = entity.method_5864().method_5882()
        var rate = if (entity is class_1657) 72f else rest
        if (entity !is class_1657 && translationKey.contains("villager")) rate = 72f
        // Stimulus: being hurt or fed on raises it sharply; mere proximity to the vampire raises it slightly.
        val busy = entity.field_6235 > 0 || entity.method_5628() in FeedAnimations.byVictim
        // Only one of the two multipliers applies: being hurt or fed on wins over proximity.
        if (busy) rate *= 1.7f
        else if (entity.method_5739(player) < 4f) rate *= 1.25f
        // Bloodlessness — slight autonomic stress on top.
        rate *= 1f + (1f - ClientVampire.bloodFraction(entity.method_5628())) * 0.6f
        return rate
    }

    /** Fraction of the beat: 0 = just before contraction, 1 = just before the next one, from world time. */
    private fun phase(entity: class_1309, bpm: Float, seconds: Double): Double {
        // This offset must match the one in tick, or the sound and the drawn beat drift apart.
        val offset = (entity.method_5628() * 0.618) % 1.0 // so all hearts do not beat in unison
        val beats = seconds * bpm / 60.0 + offset
        // Fractional part, always in [0, 1).
        return beats - Math.floor(beats)
    }

    /**
     * "Lub-dub" at one beat: two strokes, of which the second, softer one always arrives before the next heartbeat.
     * The return value is the heart tension 0..1 (1 = arrived).
     */
    private fun pulse(p: Double): Float {
        // Gaussian bumps at 0.05 (height 1) and 0.27 (height 0.6); the clamp keeps their overlap
        // from exceeding 1.
        val lub = exp(-((p - 0.05) * 14) * ((p - 0.05) * 14))
        val dub = 0.6 * exp(-((p - 0.27) * 14) * ((p - 0.27) * 14))
        return (lub + dub).toFloat().coerceAtMost(1f)
    }

    private fun seconds(mc: class_310): Double {
        // Ticks plus the partial tick, over 20 ticks per second; no world counts as time 0.
        return ((mc.field_1687?.method_8510() ?: 0L) + mc.method_1488()) / 20.0
    }

    // --- drawing ---

    /** Camera matrices captured from the world render pass. */
    private val projection = Matrix4f()
    private val view = Matrix4f()
    private var camera = class_243.field_1353
    /**
     * Stays false until the first world render pass, so render draws nothing before matrices
     * exist.
     */
    private var haveCamera = false

    fun captureCamera(context: WorldRenderContext) {
        val cam = context.camera()
        projection.set(context.projectionMatrix())
        // Rotation only: render subtracts the camera position itself, keeping the floats near the
        // camera small.
        view.identity()
            .rotate(class_7833.field_40714.rotationDegrees(cam.method_19329()))
            .rotate(class_7833.field_40716.rotationDegrees(cam.method_19330() + 180f))
        camera = cam.method_19326()
        haveCamera = true
    }

    /**
     * A flat heart over the body, beating with the heart rate. Pulsation by scale and alpha,
     * fading out with distance.
     */
    fun render(graphics: class_332) {
        val mc = class_310.method_1551()
        if (!haveCamera || !isActive(mc)) return
        val player = mc.field_1724 ?: return
        val level = mc.field_1687 ?: return
        val maxRange = range().toDouble()
        val seconds = seconds(mc)
        val partial = mc.method_1488()
        val sw = graphics.method_51421()
        val sh = graphics.method_51443()
        val clip = Vector4f()
        RenderSystem.enableBlend()
        for (entity in level.method_18112()) {
            if (entity !is class_1309 || entity === player || !hasHeartbeat(entity)) continue
            val distance = entity.method_5739(player)
            if (distance > maxRange) continue
            // Chest height; sleeping creatures lie down, so the heart sits lower.
            val anchor = entity.method_30950(partial)
                .method_1031(0.0, entity.method_17682() * (if (entity.method_6113()) 0.2 else 0.62), 0.0)
            // World to clip, then perspective divide - the same path the shader takes for every vertex.
            clip.set(
                (anchor.field_1352 - camera.field_1352).toFloat(),
                (anchor.field_1351 - camera.field_1351).toFloat(),
                (anchor.field_1350 - camera.field_1350).toFloat(),
                1f,
            )
            view.transform(clip)
            projection.transform(clip)
            // A tiny or negative w would flip or blow up the divide below.
            if (clip.w <= 0.05f) continue // behind or right at the eye
            val screenX = (clip.x / clip.w * 0.5f + 0.5f) * sw
            // Y is flipped because clip space points up and screen rows grow downward.
            val screenY = (0.5f - clip.y / clip.w * 0.5f) * sh
            val bpm = bpm(entity, player)
            val beat = pulse(phase(entity, bpm, seconds))
            // The distant one — smaller; the taller one — larger. The projected size is clamped.
            val scale = (0.55f + 0.2f * beat) * (0.6f + 0.4f * entity.method_17682().coerceAtMost(2f) / 2f)
            // Pixel size of a world-space size at depth w; e.g. scale 0.6, m11 1.73, w 10, height
            // 480 gives about 25 px.
            val worldSize = scale * projection.m11() / clip.w * sh / 2f
            // The lower bound also grows with the beat, so far hearts still visibly pulse.
            val size = worldSize.coerceIn(7f + 3f * beat, 64f)
            // 1 at the vampire, 0 at the edge of range, never below 0.3.
            val fade = (1.0 - distance / maxRange).toFloat().coerceIn(0.3f, 1f)
            RenderSystem.setShaderColor(1f, 1f, 1f, (0.45f + 0.55f * beat) * fade)
            val pose = graphics.method_51448()
            pose.method_22903()
            pose.method_46416(screenX - size / 2f, screenY - size / 2f, 0f)
            pose.method_22905(size / 32f, size / 32f, 1f)
            graphics.method_25290(HEART, 0, 0, 0f, 0f, 32, 32, 32, 32)
            pose.method_22909()
        }
        // Restore the colour so later GUI drawing is not tinted.
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f)
        RenderSystem.disableBlend()
    }

    fun tick(mc: class_310) {
        if (!isActive(mc)) {
            // Clearing means the first tick after reactivation only records counts and plays
            // nothing.
            lastBeat.clear()
            return
        }
        val player = mc.field_1724 ?: return
        val level = mc.field_1687 ?: return
        val maxRange = range().toDouble()
        val eye = player.method_33571()
        val look = player.method_5720()
        val time = level.method_8510() / 20.0

        // Who to listen to for the beat: within range and only in the forward cone.
        val box = player.method_5829().method_1014(maxRange)
        // The box is a coarse pre-filter; the exact distance check against the chest point
        // follows.
        val listened = level.method_8390(class_1309::class.java, box) { it !== player && hasHeartbeat(it) }
            .map { it to it.method_19538().method_1031(0.0, it.method_17682() * 0.6, 0.0).method_1020(eye) }
            .filter { (_, rel) -> rel.method_1033() <= maxRange && look.method_1026(rel.method_1029()) >= LISTEN_CONE }
            .sortedByDescending { (_, rel) -> look.method_1026(rel.method_1029()) }
            .take(MAX_LISTENED)

        val stillListened = HashSet<Int>()
        for ((entity, rel) in listened) {
            stillListened.add(entity.method_5628())
            val bpm = bpm(entity, player)
            // A beat is a transition: exactly when a new beat "clicks", an audio sample plays.
            val beats = (time * bpm / 60.0 + (entity.method_5628() * 0.618) % 1.0).toLong()
            val previous = lastBeat.put(entity.method_5628(), beats)
            // A newly heard entity stays silent until its next beat; several missed beats still
            // give one sound.
            if (previous != null && beats != previous) {
                // Example: at half range 0.275; clamped to 0.12..0.55.
                val volume = (0.55f * (1f - (rel.method_1033() / maxRange).toFloat())).coerceIn(0.12f, 0.55f)
                // 60 bpm gives 0.8, 160 gives 1.3; clamped to 0.7..1.5.
                val pitch = (0.8f + (bpm - 60f) / 200f).coerceIn(0.7f, 1.5f)
                mc.method_1483().method_4873(class_1109.method_4757(class_3417.field_38068, pitch, volume))
            }
        }
        // Entities that drop out lose their count, so coming back starts silent again.
        lastBeat.keys.retainAll(stillListened)
    }

    fun reset() {
        // Also turns the manual toggle off, not only the beat memory.
        enabled = false
        lastBeat.clear()
    }
}
