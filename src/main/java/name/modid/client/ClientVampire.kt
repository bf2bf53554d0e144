/*
 * Keeps client-side copies of the local player's vampire state and of display data for other
 * entities, filled in by sync calls. onSync overwrites the local fields and then pushToPlayer
 * copies level, speed stage, ring flag and settings into Vampirism.data for the current player;
 * that copy is skipped when no player exists yet. Maps keyed by entity id hold eye masks, arrows
 * and blood percents. Cooldowns store an end time and a length measured against
 * FeedAnimations.now(). clear() resets every field and map to its starting value.
 */
package name.modid.client

import name.modid.vampire.AgeTier
import name.modid.vampire.VampireData
import name.modid.vampire.VampireSettings
import name.modid.vampire.Vampirism
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_1657
import net.minecraft.class_1799
import net.minecraft.class_310
import kotlin.jvm.JvmStatic

@Environment(EnvType.CLIENT)
object ClientVampire {

    var isVampire = false
    var level = 1
    var xp = 0f
    var glowingEyes = false
    var eyeMask = VampireData.DEFAULT_EYES
    var speedStage = 4
    var ageDays = 0
    var sireName = ""
    var cured = false
    var ringForbidden = false
    val settings = VampireSettings()
    /**
     * Computed on each read from ageDays, so it follows every sync without being stored
     * separately.
     */
    val tier: AgeTier get() = AgeTier.forDays(ageDays)
    private val eyes = HashMap<Int, Long>()
    private val arrows = HashMap<Int, class_1799>()
    private val bloodLevels = HashMap<Int, Int>()
    private val cooldownEnds = HashMap<Int, Float>()
    private val cooldownLengths = HashMap<Int, Float>()
    var sired: List<Sired>? = null

    @Environment(EnvType.CLIENT)
    class Sired(val name: String, val online: Boolean, val dimension: String, val x: Int, val y: Int, val z: Int,
                val level: Int, val days: Int)

    @JvmStatic
    fun localIsVampire(): Boolean {
        val player = class_310.method_1551().field_1724 ?: return false
        /**
         * Either the synced flag or the player's own Vampirism check being true is enough.
         */
        return isVampire || Vampirism.isVampire(player)
    }

    fun onSync(vampire: Boolean, level: Int, xp: Float, glowingEyes: Boolean, eyeMask: Long, speedStage: Int,
               ageDays: Int, sireName: String, cured: Boolean, ringForbidden: Boolean, settings: VampireSettings) {
        this.ageDays = ageDays
        this.sireName = sireName
        this.isVampire = vampire
        this.level = level
        this.xp = xp
        this.glowingEyes = glowingEyes
        this.eyeMask = eyeMask
        this.speedStage = speedStage
        this.cured = cured
        this.ringForbidden = ringForbidden
        // settings is a val, so incoming values are copied into the existing instance instead of
        // replacing it.
        this.settings.copyFrom(settings)
        // Runs last so the player data receives the values that were just stored.
        pushToPlayer()
    }

    fun pushToPlayer() {
        val player = class_310.method_1551().field_1724 ?: return
        val data = Vampirism.data(player)
        data.level = level
        data.speedStage = speedStage
        data.ringForbidden = ringForbidden
        data.settings.copyFrom(settings)
    }

    fun onCooldown(ability: Int, ticks: Int) {
        val now = FeedAnimations.now()
        cooldownEnds[ability] = now + ticks
        // The length is floored at 1 so cooldownLeft never divides by zero; for example, ticks 0
        // stores a length of 1.
        cooldownLengths[ability] = ticks.toFloat().coerceAtLeast(1f)
    }

    fun cooldownLeft(ability: Int): Float {
        val end = cooldownEnds[ability] ?: return 0f
        val left = end - FeedAnimations.now()
        if (left <= 0f) return 0f
        // Returns the fraction still remaining: with length 40 and 10 left, 10/40 = 0.25. Once the
        // end has passed, the result is 0.
        return left / (cooldownLengths[ability] ?: 1f)
    }

    /**
     * Unlike cooldownLeft, an unknown ability falls back to end 0, which clamps the result to 0.
     */
    fun cooldownSeconds(ability: Int): Float = ((cooldownEnds[ability] ?: 0f) - FeedAnimations.now()).coerceAtLeast(0f) / 20f

    fun onEyes(entityId: Int, glowing: Boolean, mask: Long) {
        if (glowing) eyes[entityId] = mask else eyes.remove(entityId)
    }

    fun onHeldArrow(entityId: Int, stack: class_1799) {
        if (stack.method_7960()) arrows.remove(entityId) else arrows[entityId] = stack
    }

    fun onBloodLevel(entityId: Int, percent: Int) {
        // A percent of 100 or more drops the entry, so bloodFraction's default of 100 stands for
        // full; for example, 45 gives 0.45.
        if (percent >= 100) bloodLevels.remove(entityId) else bloodLevels[entityId] = percent
    }

    @JvmStatic fun bloodFraction(entityId: Int): Float = (bloodLevels[entityId] ?: 100) / 100f

    /**
     * Null means no glowing eyes are recorded for that entity id.
     */
    fun eyeMaskOf(player: class_1657): Long? = eyes[player.method_5628()]

    @JvmStatic
    fun heldArrow(player: class_1657): class_1799 = arrows[player.method_5628()] ?: class_1799.field_8037

    @JvmStatic
    fun localHoldsArrow(): Boolean {
        val player = class_310.method_1551().field_1724 ?: return false
        return !heldArrow(player).method_7960()
    }

    fun clear() {
        isVampire = false
        level = 1
        xp = 0f
        glowingEyes = false
        eyeMask = VampireData.DEFAULT_EYES
        speedStage = 4
        ageDays = 0
        sireName = ""
        cured = false
        ringForbidden = false
        settings.copyFrom(VampireSettings())
        sired = null
        eyes.clear()
        arrows.clear()
        bloodLevels.clear()
        cooldownEnds.clear()
        cooldownLengths.clear()
    }
}
