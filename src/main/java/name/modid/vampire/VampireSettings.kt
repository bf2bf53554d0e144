/*
 * Holds a player's vampire tuning values: three 0–100 boosts, five stage values, a stealth flag, a
 * hearing range and a HUD side code. copyFrom, save/load and write/read move these values between
 * instances, a tag and a network buffer. save and load match values by named keys, while write and
 * read depend only on field order, so both ends must list fields identically. Values coming in are
 * clamped, so out-of-range data never lands in a field.
 */
package name.modid.vampire

import net.minecraft.class_2487
import net.minecraft.class_2540

class VampireSettings {
    var jumpBoost = 100
    var damageLimit = 100
    var miningBoost = 100
    /**
     * Copying the defaults gives each instance its own array, so changing one player's stages
     * cannot alter DEFAULT_STAGES or other instances.
     */
    val stages = DEFAULT_STAGES.copyOf()
    var stealth = false
    var hearingRange = 0
    var hudSide = HUD_RIGHT

    fun copyFrom(other: VampireSettings) {
        jumpBoost = other.jumpBoost
        damageLimit = other.damageLimit
        miningBoost = other.miningBoost
        // copyInto overwrites this existing array instead of replacing it; both arrays come from
        // DEFAULT_STAGES, so their lengths match.
        other.stages.copyInto(stages)
        stealth = other.stealth
        hearingRange = other.hearingRange
        hudSide = other.hudSide
    }

    fun save(): class_2487 = class_2487().apply {
        method_10569("Jump", jumpBoost)
        method_10569("Damage", damageLimit)
        method_10569("Mining", miningBoost)
        method_10539("Stages", stages)
        method_10556("Stealth", stealth)
        method_10569("Hearing", hearingRange)
        method_10569("Hud", hudSide)
    }

    fun load(tag: class_2487) {
        jumpBoost = tag.method_10550("Jump").coerceIn(0, 100)
        damageLimit = tag.method_10550("Damage").coerceIn(0, 100)
        miningBoost = tag.method_10550("Mining").coerceIn(0, 100)
        val saved = tag.method_10561("Stages")
        // Missing entries in a shorter saved array fall back to the defaults
        for (i in stages.indices) {
            stages[i] = (saved.getOrElse(i) { DEFAULT_STAGES[i] }).coerceIn(0, 100)
        }
        stealth = tag.method_10577("Stealth")
        // Here hearing is only floored at zero, while read also caps it at 1000.
        hearingRange = tag.method_10550("Hearing").coerceAtLeast(0)
        hudSide = tag.method_10550("Hud").coerceIn(0, 2)
    }

    fun write(buf: class_2540) {
        buf.method_10804(jumpBoost)
        buf.method_10804(damageLimit)
        buf.method_10804(miningBoost)
        // Stages go out as bare varints with no count, so read must expect exactly stages.size
        // values.
        for (stage in stages) buf.method_10804(stage)
        buf.writeBoolean(stealth)
        buf.method_10804(hearingRange)
        buf.method_10804(hudSide)
    }

    fun read(buf: class_2540) {
        jumpBoost = buf.method_10816().coerceIn(0, 100)
        damageLimit = buf.method_10816().coerceIn(0, 100)
        miningBoost = buf.method_10816().coerceIn(0, 100)
        for (i in stages.indices) stages[i] = buf.method_10816().coerceIn(0, 100)
        stealth = buf.readBoolean()
        hearingRange = buf.method_10816().coerceIn(0, 1000)
        hudSide = buf.method_10816().coerceIn(0, 2)
    }

    companion object {
        val DEFAULT_STAGES = intArrayOf(0, 25, 50, 75, 100)

        const val HUD_OFF = 0
        const val HUD_LEFT = 1
        const val HUD_RIGHT = 2

        const val STEALTH_AGE = 50
    }
}
