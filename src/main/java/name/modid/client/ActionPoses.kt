/*
 * Poses the character models for the vampire ability animations, driven by time curves. pose
 * checks the entity id first in VampireActions.byActor, then in VampireActions.byTarget, and
 * finally reads Vampirism flags for class_1657 entities, so the actor entry takes precedence over
 * the target entry, which takes precedence over the flags. Every pose goes through to, which
 * blends from the angles already in each part, so the result depends on what the model holds when
 * pose is called. poseVillager applies the target-side subset to a two-part model, while
 * firstPerson and itemOffset return float arrays instead of writing to a model. The object keeps
 * no state of its own.
 */
package name.modid.client

import name.modid.vampire.VampireAbilities
import name.modid.vampire.VampireRip
import name.modid.vampire.Vampirism

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_1306
import net.minecraft.class_1309
import net.minecraft.class_1657
import net.minecraft.class_310
import net.minecraft.class_572
import net.minecraft.class_630
import kotlin.math.sin

@Environment(EnvType.CLIENT)
object ActionPoses {

    private fun clamp01(x: Float) = x.coerceIn(0f, 1f)
    /**
     * Linear interpolation, where t=0 gives a and t=1 gives b; t outside 0..1 is not clamped here,
     * and all callers pass curve values that are already clamped.
     */
    private fun mix(a: Float, b: Float, t: Float) = a + (b - a) * t
    /**
     * Smoothstep: 0 up to from, 1 from to onward, and an S-curve in between with flat ends, e.g.
     * ramp(5, 4, 8) has x=0.25 and returns 0.0625*2.5=0.15625.
     */
    private fun ramp(t: Float, from: Float, to: Float): Float {
        val x = clamp01((t - from) / (to - from))
        return x * x * (3 - 2 * x)
    }
    /**
     * Ease-out cubic: it rises fast and settles slowly, e.g. snap(0.75, 0, 1.5) has x=0.5 and
     * returns 1-0.125=0.875, which suits sudden strikes.
     */
    private fun snap(t: Float, from: Float, to: Float): Float {
        val x = clamp01((t - from) / (to - from))
        return 1f - (1f - x) * (1f - x) * (1f - x)
    }
    // Blends the part's rotation towards (x, y, z) by weight t.
    private fun to(part: class_630, x: Float, y: Float, z: Float, t: Float) {
        // A weight of 1 overwrites the angle and a weight of 0 leaves it alone, so a later call on
        // the same part with a full weight replaces an earlier one.
        part.field_3654 = mix(part.field_3654, x, t)
        part.field_3675 = mix(part.field_3675, y, t)
        part.field_3674 = mix(part.field_3674, z, t)
    }



    // side is -1 for left-handed players so mirrored poses flip with it.
    @Environment(EnvType.CLIENT)
    private class Arms(val main: class_630, val off: class_630, val side: Float)

    /**
     * Entities that are not class_1657 always get field_3401 as main with side 1; only the
     * class_1306.field_6182 case swaps the parts and sets side to -1.
     */
    private fun arms(model: class_572<*>, entity: class_1309): Arms {
        val left = entity is class_1657 && entity.method_6068() == class_1306.field_6182
        return if (left) Arms(model.field_27433, model.field_3401, -1f) else Arms(model.field_3401, model.field_27433, 1f)
    }



    /**
     * Returns true whenever an actor entry exists, for handled target cases, and for flag 4; flags
     * 16, 1024 and 1 and the wipe all change the model but still return false.
     */
    fun pose(model: class_572<*>, entity: class_1309, now: Float): Boolean {
        val id = entity.method_5628()
        // Any actor entry ends the call with true, even when its type matches none of the branches
        // below.
        VampireActions.byActor[id]?.let { action ->
            val t = action.age(now)
            val limbs = arms(model, entity)
            when (action.type) {
                VampireAbilities.ACTION_HEART_RIP -> if (action.sleeping) heartRipSleeper(model, limbs, t) else heartRip(model, limbs, t)
                VampireAbilities.ACTION_NECK_SNAP -> neckSnap(model, action.behind, t)
                VampireAbilities.ACTION_STAKE -> stake(model, t)
                VampireAbilities.ACTION_SHARE_BLOOD -> shareBlood(model, limbs, t)
                // The repelled pose starts at full weight and fades linearly to nothing by t=10,
                // e.g. t=5 gives s=0.5, with the arms thrown outward and the head tipped toward
                // -0.5.
                VampireAbilities.ACTION_REPELLED -> { val s = 1f - clamp01(t / 10f); to(model.field_3401, -0.3f, 0f, 1.1f, s); to(model.field_27433, -0.3f, 0f, -1.1f, s); model.field_3398.field_3654 = mix(model.field_3398.field_3654, -0.5f, s) }
                VampireAbilities.ACTION_DEFLECT -> deflect(limbs, action.outcome, t)
                VampireAbilities.ACTION_ARROW_BLOCK -> arrowBlock(model, limbs, t)
                VampireAbilities.ACTION_BACK_STAB -> backStab(model, limbs, action.outcome, t)
                VampireAbilities.ACTION_COUNTER_STAKE -> counterStake(model, limbs, action.outcome, t)
                VampireAbilities.ACTION_SELF_STAKE -> selfStake(model, t)
            }
            return true
        }
        // Reached only when the entity has no actor entry; types with no branch here, and the
        // early phases below, fall through to the flag checks.
        VampireActions.byTarget[id]?.let { action ->
            val t = action.age(now)
            val limbs = arms(model, entity)
            when (action.type) {
                // Before t=7 this branch returns nothing, so the victim keeps the flag-driven pose
                // until the pierce moment of the attacker's timeline.
                VampireAbilities.ACTION_HEART_RIP -> if (t >= 7f) {
                    if (action.sleeping) {

                        // The sleeping victim blends in over t 7..9; the arm field_3654 targets
                        // sit 0.6 below the current values, and the opposite signs of sin make the
                        // arms flail in mirror.
                        val g = ramp(t, 7f, 9f)
                        to(model.field_3398, -0.7f, model.field_3398.field_3675, 0f, g)
                        to(model.field_3401, model.field_3401.field_3654 - 0.6f, 0f, 0.7f + sin(t * 3f) * 0.2f, g)
                        to(model.field_27433, model.field_27433.field_3654 - 0.6f, 0f, -0.7f - sin(t * 3f) * 0.2f, g)
                    } else if (t >= 13f && (action.outcome == VampireRip.OUTCOME_RIB || action.outcome == VampireRip.OUTCOME_IRON)) {

                        // The rib and iron outcomes only switch here at t=13; the weight rises
                        // over 13..15, holds until 16 and fades by 20, e.g. t=18 gives
                        // 1*(1-0.5)=0.5.
                        val s = ramp(t, 13f, 15f) * (1f - ramp(t, 16f, 20f))
                        to(model.field_3398, 0.6f, model.field_3398.field_3675, 0f, s)
                        to(limbs.main, -0.9f, -0.6f * limbs.side, 0f, s)
                        to(limbs.off, -0.7f, 0.5f * limbs.side, 0f, s)
                    } else {

                        // The default victim reaction holds once g reaches 1 at t=9 and never
                        // fades.
                        val g = ramp(t, 7f, 9f)
                        to(model.field_3398, -0.8f, model.field_3398.field_3675, 0.2f, g)
                        to(model.field_3401, -0.5f, 0f, 1f + sin(t * 2.5f) * 0.15f, g)
                        to(model.field_27433, -0.5f, 0f, -1f - sin(t * 2.5f) * 0.15f, g)
                    }
                    return true
                }
                VampireAbilities.ACTION_NECK_SNAP -> { neckSnapVictim(model, t); return true }
                // The weight snaps in over 0..2 and fades over 5..9, e.g. t=1 gives 0.875; the
                // main arm and the head yaw are both mirrored by side.
                VampireAbilities.ACTION_DEFLECT -> { val s = snap(t, 0f, 2f) * (1f - ramp(t, 5f, 9f)); to(limbs.main, -0.9f, 0.3f * limbs.side, 1.3f * limbs.side, s); to(model.field_3398, model.field_3398.field_3654 - 0.2f, model.field_3398.field_3675 + 0.4f * limbs.side, 0f, s); return true }
                VampireAbilities.ACTION_BACK_STAB -> if (t >= 6f) {
                    // The victim reacts from t=6; on BACK_STAB_MISS the reaction fades over 9..14,
                    // while other outcomes hold it.
                    val g = snap(t, 6f, 7.5f)
                    if (action.outcome == VampireAbilities.BACK_STAB_MISS) { val s = g * (1f - ramp(t, 9f, 14f)); to(model.field_3398, -0.7f, model.field_3398.field_3675, 0f, s); to(model.field_3401, -0.2f, 0f, 0.6f, s); to(model.field_27433, -0.2f, 0f, -0.6f, s) } else { to(model.field_3398, -0.9f, model.field_3398.field_3675, 0.15f, g); to(model.field_3401, -0.4f, 0f, 1f, g); to(model.field_27433, -0.4f, 0f, -1f, g) }
                    return true
                }
                // The victim's grab eases in over 0..2 and the hit snaps in over 7.5..8.5, which
                // is the same window in which the attacker's strike lands; COUNTER_TEMPLE turns
                // the head sideways, while other outcomes pitch it back and throw the off arm out.
                VampireAbilities.ACTION_COUNTER_STAKE -> { val grab = ramp(t, 0f, 2f); to(limbs.main, -1.2f, -0.2f * limbs.side, 0.9f * limbs.side, grab); val hit = snap(t, 7.5f, 8.5f); if (action.outcome == VampireAbilities.COUNTER_TEMPLE) to(model.field_3398, 0.2f, model.field_3398.field_3675 - 0.6f, 0.7f, hit) else { to(model.field_3398, -0.8f, model.field_3398.field_3675, 0f, hit); to(limbs.off, -0.4f, 0f, -1f * limbs.side, hit) }; return true }
            }
        }
        // Flag poses apply only when no action was found above, and only to class_1657 entities.
        if (entity is class_1657) {
            val data = Vampirism.data(entity)

            // Flag 4 sets a fixed full-weight pose and returns at once, skipping the other flags
            // and the wipe.
            if (data.has(4)) { to(model.field_3398, 0.75f, 0f, 0.1f, 1f); to(model.field_3401, -0.35f, 0f, 0.15f, 1f); to(model.field_27433, -0.35f, 0f, -0.15f, 1f); return true }
            val limbs = arms(model, entity)
            // Flag 16 uses the same off-arm target as the opening of heartRip.
            if (data.has(16)) to(limbs.off, -1.45f, 0.15f * limbs.side, 0f, 1f)
            if (data.has(1024)) { to(model.field_3401, 0f, 0f, 0.05f, 0.85f); to(model.field_27433, 0f, 0f, -0.05f, 0.85f) }
            // The wipe value w is read against the 0..1 windows in wipeMouth; a null value skips
            // it.
            VampireActions.wipe(entity.method_5628())?.let { w -> wipeMouth(model, limbs, w) }
            // This runs last, so the head pitch is pulled 60% toward 0.4 after the wipe has
            // already offset it.
            if (data.has(1)) model.field_3398.field_3654 = mix(model.field_3398.field_3654, 0.4f, 0.6f)
        }
        return false
    }

    /**
     * The timeline has three phases split at pierce and rip; because field_3655 is shifted with -=
     * and +=, the result is added to whatever that field already holds.
     */
    private fun heartRip(model: class_572<*>, limbs: Arms, t: Float) {
        val pierce = 7f
        val rip = 13f
        to(limbs.off, -1.45f, 0.45f * limbs.side, 0f, ramp(t, 0f, 3f))
        to(model.field_3398, 0.25f, model.field_3398.field_3675, 0f, ramp(t, 0f, 4f))
        when {

            // The reach takes the whole span up to pierce, e.g. t=3.5 gives x=0.5 and a weight of
            // 0.5.
            t < pierce -> to(limbs.main, -0.45f, 0.25f * limbs.side, 0.6f * limbs.side, ramp(t, 0f, pierce))

            // The thrust snaps in over 1.5 after pierce, and the sin term adds a small z wobble
            // that grows with thrust.
            t < rip -> { val thrust = snap(t, pierce, pierce + 1.5f); to(limbs.main, -1.7f, -0.3f * limbs.side, 0.05f * limbs.side + sin(t * 2.4f) * 0.08f * thrust, thrust); limbs.main.field_3655 -= 3.5f * thrust }

            else -> { val yank = ramp(t, rip, rip + 2.5f); to(limbs.main, -2.1f, -0.15f * limbs.side, 0.1f * limbs.side, yank); limbs.main.field_3655 += 1.5f * yank }
        }
    }

    /**
     * This mirrors heartRip for a sleeping target: the arm goes high overhead at -2.9, plunges
     * down to -0.75 over 1.2 after pierce, then lifts to -2.5 after rip.
     */
    private fun heartRipSleeper(model: class_572<*>, limbs: Arms, t: Float) {
        val pierce = 7f
        val rip = 13f
        to(model.field_3398, 0.85f, model.field_3398.field_3675, 0f, ramp(t, 0f, 4f))
        to(limbs.off, -0.8f, 0.2f * limbs.side, 0f, ramp(t, 0f, 3f))
        when {
            t < pierce -> to(limbs.main, -2.9f, -0.1f * limbs.side, 0.2f * limbs.side, ramp(t, 0f, pierce))

            t < rip -> { val plunge = snap(t, pierce, pierce + 1.2f); to(limbs.main, -0.75f, -0.2f * limbs.side, sin(t * 2.4f) * 0.06f * plunge, plunge); limbs.main.field_3655 -= 2f * plunge }

            else -> to(limbs.main, -2.5f, -0.1f * limbs.side, 0.15f * limbs.side, ramp(t, rip, rip + 2.5f))
        }
    }

    /**
     * The additive steps after the reach blends stack on the reach pose, and the final release
     * blends pull both arms back to a near-rest pose over t 12..16.
     */
    private fun neckSnap(model: class_572<*>, behind: Boolean, t: Float) {
        val grab = 4f
        val snapAt = 9f
        val reach = snap(t, 0f, grab)
        if (behind) {

            to(model.field_3401, -2.25f, -0.5f, 0f, reach)
            to(model.field_27433, -1.5f, 0.7f, 0f, reach)
        } else {

            to(model.field_3401, -1.95f, -0.42f, 0f, reach)
            to(model.field_27433, -1.95f, 0.42f, 0f, reach)
        }

        // windUp rises over 4..8 and collapses over 8..9, e.g. t=6 gives 0.5*(1-0)=0.5, which
        // lowers field_3674 by 0.09 on both arms.
        val windUp = ramp(t, grab, snapAt - 1f) * (1f - snap(t, snapAt - 1f, snapAt))
        model.field_3401.field_3674 -= 0.18f * windUp
        model.field_27433.field_3674 -= 0.18f * windUp
        val twist = snap(t, snapAt - 0.6f, snapAt + 0.3f)
        val release = ramp(t, snapAt + 3f, 16f)
        // k peaks once the twist completes at 9.3 and release is still 0, adding 0.85 to
        // field_3674 and ±0.45 to field_3654 on the two arms.
        val k = twist * (1f - release)
        model.field_3401.field_3674 += 0.85f * k; model.field_27433.field_3674 += 0.85f * k
        model.field_3401.field_3654 += 0.45f * k; model.field_27433.field_3654 -= 0.45f * k
        to(model.field_3401, -0.2f, 0f, 0.1f, release)
        to(model.field_27433, -0.2f, 0f, -0.1f, release)
        to(model.field_3398, 0.3f, 0f, 0f, reach)
    }

    /**
     * After t=8.7 the head angles are set outright rather than blended, so the head whips round in
     * field_3675 from -0.25 to 2.6 by t=9.4.
     */
    private fun neckSnapVictim(model: class_572<*>, t: Float) {
        val grab = 4f
        val snapAt = 9f
        // The pre-snap yaw target at t=8.7 is -0.25*0.9896≈-0.247, so the hard set of -0.25 at k=0
        // barely jumps.
        if (t >= snapAt - 0.3f) {

            val k = snap(t, snapAt - 0.3f, snapAt + 0.4f)
            model.field_3398.field_3675 = mix(-0.25f, 2.6f, k)
            model.field_3398.field_3674 = 0.45f * k
            model.field_3398.field_3654 = 0.35f * k

            to(model.field_3401, 0f, 0f, 0.1f, k)
            to(model.field_27433, 0f, 0f, -0.1f, k)
            return
        }
        val s = ramp(t, 0f, grab)

        to(model.field_3398, -0.3f, -0.25f * ramp(t, grab, snapAt), 0.1f, s)

        // Opposite claw signs make the arms paw at the attacker out of phase.
        val claw = sin(t * 1.7f) * 0.15f
        to(model.field_3401, -1.25f + claw, -0.3f, 0.25f, s)
        to(model.field_27433, -1.25f - claw, 0.3f, -0.25f, s)
    }

    /**
     * The up weight blends both arms in over 0..3, and down drives their shared pitch from -2.9 to
     * -1.1, e.g. t=4.75 gives 0.875, so x=-1.325.
     */
    private fun stake(model: class_572<*>, t: Float) {
        val up = ramp(t, 0f, 3f)
        val down = snap(t, 4f, 5.5f)
        val x = mix(-2.9f, -1.1f, down)
        to(model.field_3401, x, -0.35f, 0f, up)
        to(model.field_27433, x, 0.35f, 0f, up)
        to(model.field_3398, 0.35f * down, 0f, 0f, up)
    }

    /**
     * At t=10 the weight restarts from 0, so the second phase blends from the model's current
     * angles, not from the first phase's end pose, and the head is no longer posed.
     */
    private fun shareBlood(model: class_572<*>, limbs: Arms, t: Float) {
        if (t < 10f) {

            val g = ramp(t, 0f, 4f)
            to(limbs.off, -1.9f, 0.75f * limbs.side, 0f, g)
            to(model.field_3398, 0.45f, 0.3f * limbs.side, 0f, g)
        } else {

            val g = ramp(t, 10f, 13f)
            to(limbs.off, -1.5f, 0.2f * limbs.side, 0f, g)
        }
    }

    /**
     * The arm snaps up over 0..1.5 and returns over 5..9; outcomes other than DEFLECT_HAND also
     * sweep field_3675 from -0.7 to 0.5 over 1..4, mirrored by side.
     */
    private fun deflect(limbs: Arms, outcome: Int, t: Float) {
        val up = snap(t, 0f, 1.5f); val back = ramp(t, 5f, 9f)
        if (outcome == VampireAbilities.DEFLECT_HAND) to(limbs.main, -1.6f, -0.15f * limbs.side, 0f, up * (1f - back))
        else { val sweep = ramp(t, 1f, 4f); to(limbs.main, -1.8f, mix(-0.7f, 0.5f, sweep) * limbs.side, mix(0f, 0.4f, sweep) * limbs.side, up * (1f - back)) }
    }

    private fun arrowBlock(model: class_572<*>, limbs: Arms, t: Float) {
        val k = snap(t, 0f, 1.5f) * (1f - ramp(t, 4f, 8f))
        to(limbs.main, -1.75f, -0.75f * limbs.side, 0.2f * limbs.side, k)
        // The head's field_3654 and field_3675 are kept while only field_3674 is driven toward 0.
        to(model.field_3398, model.field_3398.field_3654, model.field_3398.field_3675, 0f, k)
    }

    /**
     * The two blends on the main arm hand over: at thrust=1 the draw weight is 0 and the thrust
     * pose is fully set.
     */
    private fun backStab(model: class_572<*>, limbs: Arms, outcome: Int, t: Float) {
        to(limbs.off, -1.5f, 0.3f * limbs.side, 0f, ramp(t, 0f, 3f))
        to(model.field_3398, 0.25f, model.field_3398.field_3675, 0f, ramp(t, 0f, 3f))

        val draw = ramp(t, 0f, 4.5f); val thrust = snap(t, 5f, 6.2f)
        to(limbs.main, -0.35f, 0.2f * limbs.side, 0.55f * limbs.side, draw * (1f - thrust))
        to(limbs.main, -1.65f, -0.15f * limbs.side, 0f, thrust)
        // A miss pulls the arm back over 9..13 on top of the thrust pose.
        if (outcome == VampireAbilities.BACK_STAB_MISS) to(limbs.main, -0.8f, 0f, 0.3f * limbs.side, ramp(t, 9f, 13f))
    }

    /**
     * The raise runs over 1.5..6.5 and the strike snaps over 7..8; the raised pose is weighted by
     * (1-strike), so it gives way as the strike lands.
     */
    private fun counterStake(model: class_572<*>, limbs: Arms, outcome: Int, t: Float) {
        val strikeAt = 8f

        to(limbs.off, -1.45f, 0.35f * limbs.side, 0f, snap(t, 0f, 1.5f))

        val raise = ramp(t, 1.5f, strikeAt - 1.5f); val strike = snap(t, strikeAt - 1f, strikeAt)
        if (outcome == VampireAbilities.COUNTER_TEMPLE) {
            to(limbs.main, -2.4f, 0.4f * limbs.side, 0.7f * limbs.side, raise * (1f - strike))
            to(limbs.main, -1.95f, -0.95f * limbs.side, 0f, strike)
        } else {
            to(limbs.main, -2.6f, 0f, 0.2f * limbs.side, raise * (1f - strike))
            to(limbs.main, -1.55f, -0.1f * limbs.side, 0f, strike)
        }
        to(model.field_3398, 0.15f, model.field_3398.field_3675, 0f, raise)
    }

    /**
     * The arm and head targets themselves move with plunge over 6..7.5, while up fades the whole
     * pose in over 0..5.
     */
    private fun selfStake(model: class_572<*>, t: Float) {
        val up = ramp(t, 0f, 5f)
        val plunge = snap(t, 6f, 7.5f)

        to(model.field_3401, mix(-2.8f, -0.75f, plunge), mix(-0.3f, -0.55f, plunge), 0f, up)
        to(model.field_27433, mix(-2.8f, -0.75f, plunge), mix(0.3f, 0.55f, plunge), 0f, up)
        to(model.field_3398, mix(-0.2f, 0.8f, plunge), 0f, 0f, up)
    }

    /**
     * lift rises over 0..0.3, holds, then drops over 0.8..1; e.g. w=0.55 gives lift 1 and sweep
     * 0.5, so the arm's field_3675 target is -0.4*side.
     */
    private fun wipeMouth(model: class_572<*>, limbs: Arms, w: Float) {
        val lift = ramp(w, 0f, 0.3f) * (1f - ramp(w, 0.8f, 1f))
        val sweep = ramp(w, 0.3f, 0.8f)
        to(limbs.main, -1.95f, mix(-0.95f, 0.15f, sweep) * limbs.side, 0.1f * limbs.side, lift)
        // With weight 1, this adds 0.15*lift to the head's field_3654 and a mirrored 0.25*lift to
        // its field_3675, and sets field_3674 to 0.
        to(model.field_3398, model.field_3398.field_3654 + 0.15f * lift, model.field_3398.field_3675 + 0.25f * limbs.side * lift, 0f, 1f)
    }



    /**
     * Only target entries are consulted, and angles are set directly on head and arms; the
     * neck-snap head swing uses the same numbers as neckSnapVictim.
     */
    fun poseVillager(head: class_630, arms: class_630, entity: class_1309, now: Float): Boolean {
        val action = VampireActions.byTarget[entity.method_5628()] ?: return false
        val t = action.age(now)
        when (action.type) {
            // Before t=7 the heart-rip case returns false.
            VampireAbilities.ACTION_HEART_RIP -> if (t >= 7f) { head.field_3654 = -0.8f; arms.field_3654 = -1.2f + sin(t * 2.5f) * 0.2f; return true }
            VampireAbilities.ACTION_NECK_SNAP -> {
                val snapAt = 9f
                if (t >= snapAt - 0.3f) {
                    val k = snap(t, snapAt - 0.3f, snapAt + 0.4f)
                    head.field_3675 = mix(-0.25f, 2.6f, k); head.field_3674 = 0.45f * k; return true
                }
                head.field_3654 = mix(head.field_3654, -0.3f, ramp(t, 0f, 4f)); arms.field_3654 = -0.3f + sin(t * 1.7f) * 0.15f; return true
            }
            VampireAbilities.ACTION_DEFLECT -> { arms.field_3654 = mix(arms.field_3654, -0.6f, snap(t, 0f, 2f) * (1f - ramp(t, 5f, 9f))); return true }
        }
        return false
    }



    /**
     * The data flags come from class_310.method_1551().field_1724, not from playerId; the wipe
     * lookup does use playerId.
     */
    fun firstPerson(playerId: Int, now: Float): FloatArray? {

        val data = class_310.method_1551().field_1724?.let { Vampirism.data(it) }

        VampireActions.byActor[playerId]?.let { action ->
            val t = action.age(now)
            when (action.type) {
                VampireAbilities.ACTION_HEART_RIP -> {
                    // From t=13 on, the heart rip returns null, and the four types listed at the
                    // bottom return null outright, whereas DEFLECT without DEFLECT_HAND and
                    // unlisted types fall through to the flag and wipe checks.
                    if (t >= 13f) return null
                    val pierce = 7f
                    if (action.sleeping) {

                        val raise = ramp(t, 0f, pierce)
                        val plunge = snap(t, pierce, pierce + 1.2f)
                        val dig = sin(t * 2.4f) * 0.02f * plunge
                        return floatArrayOf(0.05f, 0.45f * raise - 0.75f * plunge + dig, -0.1f - 0.35f * plunge,
                            10f * raise - 15f * plunge, 0.25f, -0.25f, -0.35f, -10f)
                    }
                    val back = ramp(t, 0f, pierce)
                    val thrust = snap(t, pierce, pierce + 1.5f)
                    val dig = sin(t * 2.4f) * 0.02f * thrust
                    return floatArrayOf(0.1f * back - 0.35f * thrust, -0.1f * back + 0.12f * thrust + dig, 0.15f * back - 0.75f * thrust,
                        -25f * back + 10f * thrust, 0.30f, 0.12f, -0.25f, -10f)
                }
                VampireAbilities.ACTION_NECK_SNAP -> {
                    val grab = 4f
                    val snapAt = 9f
                    val reach = snap(t, 0f, grab)
                    val windUp = ramp(t, grab, snapAt - 1f) * (1f - snap(t, snapAt - 1f, snapAt))
                    val twist = snap(t, snapAt - 0.6f, snapAt + 0.3f)
                    val release = ramp(t, snapAt + 3f, 16f)
                    val k = twist * (1f - release)
                    val r = reach * (1f - release)
                    // The two halves mirror each other in their first and fifth entries, while
                    // windUp and k enter both fourth and eighth entries with the same sign.
                    return floatArrayOf(-0.28f * r, 0.42f * r - 0.14f * k, -0.38f * r,
                        15f * r - 10f * windUp + 65f * k, 0.28f * r, 0.42f * r + 0.14f * k, -0.38f * r, -15f * r - 10f * windUp + 65f * k)
                }
                VampireAbilities.ACTION_SHARE_BLOOD -> {
                    // The first phase ends at (-0.30, 0.45, -0.05, -35) in its last four entries,
                    // which is exactly where the second phase starts at g=0; the second phase ends
                    // near the flag-16 array.
                    return if (t < 10f) {
                        val g = ramp(t, 0f, 4f)
                        floatArrayOf(0f, -0.15f * g, 0.2f * g, 0f, -0.30f * g, 0.45f * g, -0.05f * g, -35f * g)
                    } else {
                        val g = ramp(t, 10f, 13f)
                        floatArrayOf(0f, -0.15f, 0.2f, 0f, -0.30f + 0.4f * g, 0.45f - 0.3f * g, -0.05f - 0.35f * g, -35f + 30f * g)
                    }
                }
                VampireAbilities.ACTION_DEFLECT -> if (action.outcome == VampireAbilities.DEFLECT_HAND) {
                    val k = snap(t, 0f, 1.5f) * (1f - ramp(t, 5f, 9f))
                    return floatArrayOf(-0.3f * k, 0.25f * k, -0.35f * k, 20f * k, 0.15f, -0.10f, 0.10f, 0f)
                }

                VampireAbilities.ACTION_ARROW_BLOCK, VampireAbilities.ACTION_BACK_STAB, VampireAbilities.ACTION_COUNTER_STAKE, VampireAbilities.ACTION_SELF_STAKE -> return null
            }
        }
        // Flag 16 overrides the wipe here, because the wipe is only checked when this returns
        // nothing.
        if (data?.has(16) == true) {

            return floatArrayOf(0f, -0.15f, 0.2f, 0f, 0.10f, 0.12f, -0.40f, -5f)
        }
        VampireActions.wipe(playerId)?.let { w ->
            val lift = ramp(w, 0f, 0.3f) * (1f - ramp(w, 0.8f, 1f))
            val sweep = ramp(w, 0.3f, 0.8f)
            // The fourth entry swings from -30 to 40 with sweep and is scaled by lift, so it is 0
            // at both ends of the wipe.
            return floatArrayOf(mix(0.1f, -0.45f, sweep) * lift, 0.30f * lift, -0.15f * lift, mix(-30f, 40f, sweep) * lift, 0.15f, -0.30f, 0.10f, 0f)
        }
        return null
    }



    @JvmStatic
    fun itemOffset(playerId: Int): FloatArray? {
        val action = VampireActions.byActor[playerId] ?: return null
        val t = action.age(FeedAnimations.now())
        return when (action.type) {
            VampireAbilities.ACTION_DEFLECT, VampireAbilities.ACTION_ARROW_BLOCK -> {
                val k = snap(t, 0f, 1.5f) * (1f - ramp(t, 4f, 8f))
                // Both types share one curve that snaps in over 0..1.5 and fades over 4..8.
                floatArrayOf(-0.3f * k, 0.2f * k, 0f, 0f, 35f * k, 50f * k)
            }
            VampireAbilities.ACTION_BACK_STAB -> {
                val draw = ramp(t, 0f, 4.5f); val thrust = snap(t, 5f, 6.2f)
                val back = if (action.outcome == VampireAbilities.BACK_STAB_MISS) ramp(t, 9f, 13f) else 0f
                // On a miss, back shrinks the thrust term over 9..13; other outcomes keep back at
                // 0, so the thrust term holds.
                val d = draw * (1f - thrust); val th = thrust * (1f - back)
                floatArrayOf(0.10f * d - 0.15f * th, -0.05f * d + 0.05f * th, 0.20f * d - 0.45f * th, -20f * d + 75f * th, 0f, 0f)
            }
            VampireAbilities.ACTION_COUNTER_STAKE -> {
                val strikeAt = 8f
                val raise = ramp(t, 1.5f, strikeAt - 1.5f); val strike = snap(t, strikeAt - 1f, strikeAt)
                // Both outcomes trade the raise terms for the strike terms as strike goes from 0
                // to 1.
                if (action.outcome == VampireAbilities.COUNTER_TEMPLE) floatArrayOf(0.20f * raise - 0.45f * strike, 0.25f * raise, -0.20f * strike, 0f, 0f, -30f * raise + 80f * strike)
                else floatArrayOf(-0.10f * strike, 0.30f * raise - 0.10f * strike, 0.10f * raise - 0.50f * strike, -30f * raise + 90f * strike, 0f, 0f)
            }
            VampireAbilities.ACTION_SELF_STAKE -> {
                val up = ramp(t, 0f, 5f)
                val plunge = snap(t, 6f, 7.5f)
                // At full plunge the fourth entry reaches 160 while the second drops by 0.75.
                floatArrayOf(-0.25f * up, 0.35f * up - 0.75f * plunge, 0.10f * plunge, 160f * plunge, 0f, 20f * up)
            }
            else -> null
        }
    }

    /**
     * With no actor entry, the left side is null and never equals the constant, so the result is
     * false.
     */
    @JvmStatic
    fun countersWithStake(playerId: Int): Boolean =
        VampireActions.byActor[playerId]?.type == VampireAbilities.ACTION_COUNTER_STAKE
}
