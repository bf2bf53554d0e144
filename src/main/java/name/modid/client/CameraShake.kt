package name.modid.client

import kotlin.jvm.JvmStatic

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_5819

/**
 * Screen shake on a timer; its strength decays linearly over the given ticks.
 */
@Environment(EnvType.CLIENT)
object CameraShake {

    private val random = class_5819.method_43047()
    private var strength = 0f
    private var ticksLeft = 0
    /**
     * total starts at 1 so offsets can never divide by zero. A zero-tick start returns before
     * dividing.
     */
    private var total = 1

    fun start(strength: Float, ticks: Int) {
        this.strength = strength
        ticksLeft = ticks
        total = ticks
    }

    fun tick() {
        if (ticksLeft > 0) ticksLeft--
    }

    /** A random (dx, dy) offset scaled by the remaining strength; null when still. */
    @JvmStatic
    fun offsets(): FloatArray? {
        if (ticksLeft <= 0) return null
        // Strength fades linearly. start(2f, 10) gives s = 1 after 5 ticks.
        val falloff = ticksLeft.toFloat() / total
        val s = strength * falloff
        // Each axis falls in -s..s.
        return floatArrayOf((random.method_43057() - 0.5f) * 2f * s, (random.method_43057() - 0.5f) * 2f * s)
    }
}
