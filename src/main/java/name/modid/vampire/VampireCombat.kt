package name.modid.vampire

import name.modid.TvdVampires
import name.modid.item.ModItems
import net.minecraft.class_1282
import net.minecraft.class_1297
import net.minecraft.class_1309
import net.minecraft.class_1657
import net.minecraft.class_243
import net.minecraft.class_3222
import net.minecraft.class_3417
import net.minecraft.class_3419
import net.minecraft.class_5321
import net.minecraft.class_7924
import net.minecraft.class_8103
import net.minecraft.class_8110

/**
 * Vampire combat: which damage sources can kill a vampire, which hits are cancelled, warding off
 * weaker attackers, stake damage and the vampire armor cap.
 */
object VampireCombat {
    fun key(name: String): class_5321<class_8110> =
        class_5321.method_29179(class_7924.field_42534, TvdVampires.id(name))

    val HEART_RIP: class_5321<class_8110> = key("heart_rip")
    val NECK_SNAP: class_5321<class_8110> = key("neck_snap")
    val STAKED: class_5321<class_8110> = key("staked")
    val FAILED_TRANSITION: class_5321<class_8110> = key("failed_transition")
    val SELF_STAB: class_5321<class_8110> = key("self_stab")
    val SELF_NECK_SNAP: class_5321<class_8110> = key("self_neck_snap")
    val STOPPED_BREATHING: class_5321<class_8110> = key("stopped_breathing")
    val TEMPLE_STAKE: class_5321<class_8110> = key("temple_stake")

    /** Damage types that can kill a vampire. */
    private val LETHAL_TO_VAMPIRES = setOf(
        Sunlight.SUNLIGHT,
        Blood.EXSANGUINATION,
        HEART_RIP,
        STAKED,
        FAILED_TRANSITION,
        TEMPLE_STAKE,
    )

    /**
     * Minimum dot product between the vampire's horizontal gaze and the direction to another
     * entity for that entity to count as seen.
     */
    private const val BLOCK_CONE = 0.34

    /** Stake damage against a vampire of level 8 or above, before the age tier's reduction. */
    private const val STAKE_DAMAGE = 6f

    /** Highest armor value a vampire player keeps. */
    const val MAX_VAMPIRE_ARMOR = 5

    /** An attacker whose resistance is at most this share of the vampire's strength is a weakling. */
    const val UNTOUCHABLE_RATIO = 0.35f

    fun source(entity: class_1297, type: class_5321<class_8110>, attacker: class_1297? = null): class_1282 {
        // The attacker is attached only when one is given, so a plain source has no attacker
        // entity.
        val holder = entity.method_37908().method_30349().method_30530(class_7924.field_42534).method_40290(type)
        return if (attacker != null) class_1282(holder, attacker) else class_1282(holder)
    }

    /** True for a direct hit by a living attacker holding a stake in the main hand. */
    fun isStakeHit(source: class_1282): Boolean =
        (source.method_5529() as? class_1309)?.let { attacker ->
            source.method_5526() === attacker && attacker.method_6047().method_31574(ModItems.STAKE)
        } == true

    /**
     * Does this source end a vampire? A stake hit does, as do the two bypass tags and the sources
     * in [LETHAL_TO_VAMPIRES].
     */
    fun canKillVampire(source: class_1282): Boolean =
        isStakeHit(source) ||
            source.method_48789(class_8103.field_42246) ||
            source.method_48789(class_8103.field_42242) ||
            LETHAL_TO_VAMPIRES.any(source::method_49708)

    /** Returns true when the damage should be cancelled. */
    @JvmStatic
    fun blockDamage(target: class_1309, source: class_1282): Boolean {
        val attacker = source.method_5529()
        if (attacker is class_1657 && (VampireConditions.cannotAct(attacker) ||
                Vampirism.hasState(attacker, 1))
        ) return true
        if (attacker is class_1309 && VampireCompulsion.forbidsAttack(attacker, target)) return true
        // The attacker checks above run first, so they cancel hits on any target, even ones with
        // the field_42242 tag. Past this line, only player targets and sources without that tag go
        // on.
        if (target !is class_1657 || source.method_48789(class_8103.field_42242)) return false

        val data = Vampirism.data(target)
        if (data.transition == VampireData.TRANSITION_FALLEN) return true

        // Temporary invulnerability, measured in server ticks.
        val server = target.method_5682()
        // Without a server, now is 0, so any positive invulnerableUntil still cancels the hit.
        val now = server?.method_3780() ?: 0
        if (data.invulnerableUntil > now) return true

        // Vampires ward off hits from weaker attackers they can see.
        if (target is class_3222 && Vampirism.isVampire(target) && tryWardOff(target, source)) return true
        return false
    }

    /**
     * Wards off a direct hit from a weaker attacker while the vampire can act: deflected when the
     * attacker is in sight, otherwise only a stake hit may be countered from behind.
     */
    private fun tryWardOff(vampire: class_3222, source: class_1282): Boolean {
        val attacker = source.method_5529() as? class_1309
        // Only direct melee-style hits qualify: the attacker must be the direct source, which
        // excludes projectiles. A vampire's own hits are never warded off.
        if (attacker == null || source.method_5526() !== attacker || attacker === vampire) return false
        if (!isWeakling(vampire, attacker)) return false
        if (VampireConditions.cannotAct(vampire) || Vampirism.hasState(vampire, 129)) return false
        if (!sees(vampire, attacker)) {
            // An unseen attacker lands the hit unless it is a stake hit that counterFromBehind
            // also accepts.
            return isStakeHit(source) && VampireStakes.counterFromBehind(vampire, attacker)
        }

        deflect(vampire, attacker)
        return true
    }

    /** Attacker's resistance at or below [UNTOUCHABLE_RATIO] of the vampire's strength. */
    fun isWeakling(vampire: class_1657, attacker: class_1309): Boolean =
        (VampirePower.resistance(attacker) ?: 0f) <= (VampirePower.strength(vampire) * UNTOUCHABLE_RATIO)

    /** Is [other] within the block cone in front of the gaze? */
    fun sees(vampire: class_1657, other: class_1297): Boolean {
        val to = class_243(other.method_23317() - vampire.method_23317(), 0.0, other.method_23321() - vampire.method_23321())
        // Normalizing a near-zero vector has no direction, so a point-blank attacker counts as
        // seen.
        if (to.method_1027() < 1.0e-4) return true // point-blank is always in front
        val look = class_243.method_1030(0f, vampire.field_6241) // horizontal; pitch ignored
        // Both vectors have unit length, so the dot product is the cosine of the angle. 0.34 is
        // about cos 70°, a cone roughly 140° wide.
        return look.method_1026(to.method_1029()) >= BLOCK_CONE
    }

    /**
     * Plays the deflection sounds (different for an armed and an empty-handed attacker), knocks the
     * attacker back and sends the action to clients.
     */
    private fun deflect(vampire: class_3222, attacker: class_1309) {
        val armed = !attacker.method_6047().method_7960()
        val world = vampire.method_51469()
        if (armed) {
            world.method_43128(null, vampire.method_23317(), vampire.method_23320(), vampire.method_23321(),
                class_3417.field_15150, class_3419.field_15248, 0.9f, 1.4f)
        } else {
            world.method_43128(null, vampire.method_23317(), vampire.method_23320(), vampire.method_23321(),
                class_3417.field_14914, class_3419.field_15248, 1.0f, 0.7f)
        }
        world.method_43128(null, vampire.method_23317(), vampire.method_23320(), vampire.method_23321(),
            class_3417.field_14999, class_3419.field_15248, 0.6f, 1.3f)
        val away = class_243(attacker.method_23317() - vampire.method_23317(), 0.0, attacker.method_23321() - vampire.method_23321())
        // Skipped when the attacker stands on the vampire's spot, where no push direction exists.
        if (away.method_1027() > 1.0e-4) {
            attacker.method_6005(0.45, -away.field_1352, -away.field_1350)
            attacker.field_6037 = true
        }
        VampireAbilities.sendAction(vampire, attacker, VampireAbilities.ACTION_DEFLECT, if (armed) VampireAbilities.DEFLECT_WEAPON else VampireAbilities.DEFLECT_HAND)
    }

    /** Adjusts one incoming hit on a vampire player: stake damage and the age tier's resistance. */
    @JvmStatic
    fun modifyDamage(target: class_1309, source: class_1282, amount: Float): Float {
        if (target !is class_1657 || !Vampirism.isVampire(target)) return amount
        val tier = Vampirism.tier(target)
        if (isStakeHit(source)) {
            // Below level 8 a stake kills outright.
            if (Vampirism.data(target).level < 8) return 1_000_000f
            // Example: a stake reduction of 2 gives 4 damage. The floor keeps a stake hit at 1
            // damage or more, whatever the tier.
            return (STAKE_DAMAGE - tier.stakeReduction).coerceAtLeast(1f)
        }
        // Tiers with stronger immortality halve attacker damage from sources that cannot kill.
        if (tier.strongerImmortality && source.method_5529() != null && !canKillVampire(source)) {
            return amount * 0.5f
        }
        return amount
    }

    /**
     * Returns `true` to cancel death, `false` to let it stand, `null` to defer to the usual rules.
     */
    @JvmStatic
    fun deathOverride(entity: class_1309, source: class_1282): Boolean? {
        if (entity !is class_3222) return null
        // The transition attempt comes before the vampire check, so a dying non-vampire can be
        // kept alive by starting the transition.
        if (VampireTurning.tryStartTransition(entity, source)) return true
        if (!Vampirism.isVampire(entity)) return null

        // Stake-type deaths are final: false rather than null, so nothing later can cancel them.
        if (isStakeHit(source) || source.method_49708(HEART_RIP) || source.method_49708(STAKED) ||
            source.method_49708(TEMPLE_STAKE)
        ) return false

        // Other sources that can kill a vampire, such as sunlight or exsanguination, fall back to
        // the usual death rules.
        if (canKillVampire(source)) return null

        // Any other death leaves the vampire at 1 hp and knocked out.
        entity.method_6033(1f)
        VampireConditions.knockOut(entity, VampireConditions.DAMAGE_KNOCKOUT_TICKS, true)
        return true
    }

    /** Caps a vampire player's armor at [MAX_VAMPIRE_ARMOR]. */
    @JvmStatic
    fun capArmor(entity: class_1309, armor: Int): Int =
        if (entity is class_1657 && Vampirism.isVampire(entity)) armor.coerceAtMost(MAX_VAMPIRE_ARMOR)
        else armor
}
