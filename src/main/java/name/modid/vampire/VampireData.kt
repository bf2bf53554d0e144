package name.modid.vampire

import java.util.UUID

import net.minecraft.class_1665
import net.minecraft.class_1799
import net.minecraft.class_2487
import net.minecraft.class_2499

/**
 * Per-player vampire state. Most fields are written to and read back from NBT
 * by [save] and [load]; [copyFrom] carries them over to a new instance.
 */
class VampireData {
    /** Vampire level, clamped to 1..25 on load. */
    var level = 1

    /** Progress toward the next level. */
    var xp = 0f

    /** Whether the vampire's eyes glow. */
    var glowingEyes = false

    /**
     * One bit per eye status effect. New players start with [DEFAULT_EYES],
     * which is also the fallback when a saved tag has no mask.
     */
    var eyeMask: Long = DEFAULT_EYES

    /** Hunger-based speed stage, clamped to 0..4 on load. */
    var speedStage = 4

    /** Fractional blood carried over until it makes a whole point. */
    var bloodCarry = 0f

    /** Day the curse took hold, or [NOT_TURNED]. */
    var turnedAtDay = NOT_TURNED

    /**
     * Name of the sire; empty when the tag has none.
     */
    var sireName = ""

    /** The sire's UUID, null when unknown. */
    var sireUuid: UUID? = null

    /** Progeny: UUID -> last known name, in insertion order. */
    val progeny = linkedMapOf<UUID, String>()

    /** The player's [VampireSettings]. */
    val settings = VampireSettings()

    /** Whether the vampire has been cured. */
    var cured = false

    /** Days banked toward the cure. */
    var bankedDays = 0

    /** Whether the ring is forbidden to this player; saved and copied with the rest. */
    var ringForbidden = false

    /** End time of a blood infusion, 0 when not infused. */
    var infusionUntil = 0L

    /** Name of the sire whose blood fuels the infusion. */
    var infusionSire = ""

    /** UUID of the infusing sire, null when unknown. */
    var infusionSireUuid: UUID? = null

    /** True when the infusing sire is an Ancient. */
    var infusionSireAncient = false

    /** Healing per second granted by the infusion. */
    var infusionHealPerSecond = 0f

    /**
     * The transition in progress: 0 for none, otherwise
     * [TRANSITION_FALLEN] or [TRANSITION_RISEN].
     */
    var transition = 0

    /** Deadline of the current transition phase. */
    var transitionDeadline = 0L

    /** State bits, tested with [has]. Not saved. */
    var stateFlags = 0

    /** The arrow this vampire caught; empty when nothing is held. */
    var caughtArrow: class_1799 = class_1799.field_8037

    /** How the caught arrow may be picked up, so pulling it free can return it. */
    var caughtArrowPickup: class_1665.class_1666 = class_1665.class_1666.field_7592

    /** Tick deadline of the stake, 0 when not staked. */
    var stakedDeadline = 0

    /** Who staked them, and whether the stake came from behind. */
    var stakedBy: UUID? = null
    var stakedFromBehind = false

    /** True when the vampire staked themselves. */
    var selfStaked = false

    /** Tick until which the vampire is knocked out, and whether damage caused it. */
    var knockedOutUntil = 0
    var knockedOutByDamage = false

    /** Tick until which the vampire is invulnerable. */
    var invulnerableUntil = 0

    /** Whether the vampire is laid out as an offering. */
    var offering = false

    /** Ability cooldowns, one slot per ability. */
    val cooldowns = IntArray(8)

    /**
     * Copies the persistent fields plus selfStaked; state flags, caught arrow, stake, knockout,
     * invulnerability, offering and cooldowns keep this instance's values.
     */
    fun copyFrom(other: VampireData) {
        level = other.level
        xp = other.xp
        glowingEyes = other.glowingEyes
        eyeMask = other.eyeMask
        speedStage = other.speedStage
        bloodCarry = other.bloodCarry
        turnedAtDay = other.turnedAtDay
        sireName = other.sireName
        sireUuid = other.sireUuid
        // Clearing first keeps this instance's entries from mixing in; the result has the other's
        // order.
        progeny.clear()
        progeny.putAll(other.progeny)
        settings.copyFrom(other.settings)
        cured = other.cured
        bankedDays = other.bankedDays
        ringForbidden = other.ringForbidden
        infusionUntil = other.infusionUntil
        infusionSire = other.infusionSire
        infusionSireUuid = other.infusionSireUuid
        infusionSireAncient = other.infusionSireAncient
        infusionHealPerSecond = other.infusionHealPerSecond
        transition = other.transition
        transitionDeadline = other.transitionDeadline
        // selfStaked is copied here but never written by save, so it survives a copy yet not a
        // save and load.
        selfStaked = other.selfStaked
    }

    /** Writes the persistent fields to a new compound tag. */
    fun save(): class_2487 = class_2487().also {
        it.method_10569("Level", level)
        it.method_10548("Xp", xp)
        it.method_10556("GlowingEyes", glowingEyes)
        it.method_10544("EyeMask", eyeMask)
        it.method_10569("SpeedStage", speedStage)
        it.method_10548("BloodCarry", bloodCarry)
        it.method_10544("TurnedAtDay", turnedAtDay)
        it.method_10582("Sire", sireName)
        // Written only when set; load turns an absent key back into null.
        sireUuid?.let { uuid -> it.method_25927("SireId", uuid) }
        val brood = class_2499()
        for ((uuid, name) in progeny) {
            val entry = class_2487()
            entry.method_25927("Id", uuid)
            entry.method_10582("Name", name)
            brood.add(entry)
        }
        // The list keeps insertion order, so load rebuilds progeny in the same order.
        it.method_10566("Progeny", brood)
        it.method_10566("Settings", settings.save())
        it.method_10556("Cured", cured)
        it.method_10569("BankedDays", bankedDays)
        it.method_10556("RingForbidden", ringForbidden)
        it.method_10544("InfusionUntil", infusionUntil)
        it.method_10582("InfusionSire", infusionSire)
        infusionSireUuid?.let { uuid -> it.method_25927("InfusionSireId", uuid) }
        it.method_10556("InfusionSireAncient", infusionSireAncient)
        it.method_10548("InfusionHeal", infusionHealPerSecond)
        it.method_10569("Transition", transition)
        it.method_10544("TransitionDeadline", transitionDeadline)
    }

    /**
     * A missing key reads as 0, false or an empty string, so an empty tag gives level 1 (0
     * clamped), no sire, no infusion and no transition.
     */
    fun load(tag: class_2487) {
        level = tag.method_10550("Level").coerceIn(1, 25)
        xp = tag.method_10583("Xp")
        glowingEyes = tag.method_10577("GlowingEyes")
        // An absent mask falls back to DEFAULT_EYES rather than reading as 0, which would turn
        // every eye effect off.
        eyeMask = if (tag.method_10545("EyeMask")) tag.method_10537("EyeMask") else DEFAULT_EYES
        // Without the key the current value stays, 4 on a fresh instance.
        speedStage = if (tag.method_10545("SpeedStage")) tag.method_10550("SpeedStage").coerceIn(0, 4) else speedStage
        bloodCarry = tag.method_10583("BloodCarry")
        // Without the key this gives NOT_TURNED, since a plain read would give day 0.
        turnedAtDay = if (tag.method_10545("TurnedAtDay")) tag.method_10537("TurnedAtDay") else NOT_TURNED
        sireName = tag.method_10558("Sire")
        sireUuid = if (tag.method_25928("SireId")) tag.method_25926("SireId") else null
        // Cleared before reading so entries absent from the tag do not survive.
        progeny.clear()
        // 10 is the compound tag type
        for (entry in tag.method_10554("Progeny", 10)) {
            // The cast holds because only compound entries are returned for type 10.
            val t = entry as class_2487
            // Entries without an Id are dropped; with a repeated Id the later name wins.
            if (t.method_25928("Id")) {
                progeny[t.method_25926("Id")] = t.method_10558("Name")
            }
        }
        // Without the key the settings are left as they are.
        if (tag.method_10545("Settings")) {
            settings.load(tag.method_10562("Settings"))
        }
        cured = tag.method_10577("Cured")
        bankedDays = tag.method_10550("BankedDays")
        ringForbidden = tag.method_10577("RingForbidden")
        infusionUntil = tag.method_10537("InfusionUntil")
        infusionSire = tag.method_10558("InfusionSire")
        infusionSireUuid = if (tag.method_25928("InfusionSireId")) tag.method_25926("InfusionSireId") else null
        infusionSireAncient = tag.method_10577("InfusionSireAncient")
        infusionHealPerSecond = tag.method_10583("InfusionHeal")
        transition = tag.method_10550("Transition")
        transitionDeadline = tag.method_10537("TransitionDeadline")
    }

    /**
     * True when any bit of flag is set, since the and is applied before the comparison.
     */
    fun has(flag: Int) = stateFlags and flag != 0

    /**
     * DEFAULT_EYES comes to 0x0000006600000000: bits 33, 34, 37 and 38.
     */
    companion object {
        /**
         * Long.MIN_VALUE so no real day can be mistaken for "not turned".
         */
        const val NOT_TURNED = Long.MIN_VALUE
        const val TRANSITION_FALLEN = 1
        const val TRANSITION_RISEN = 2

        /** Eye effect ids 1, 2, 5 and 6, set in the upper half of the mask. */
        val DEFAULT_EYES: Long = listOf(1, 2, 5, 6)
            .fold(0L) { accumulator, x -> accumulator or (1L shl (32 + x)) }
    }
}
