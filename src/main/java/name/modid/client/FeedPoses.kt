package name.modid.client

import kotlin.jvm.JvmStatic
import kotlin.math.sin

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_1306
import net.minecraft.class_1309
import net.minecraft.class_1657
import net.minecraft.class_572
import net.minecraft.class_630

/**
 * Model poses for feeding, pushing and staggering, driven by the state
 * in FeedAnimations. While latched the arms reach in; each sip adds a
 * short "gulp" pulse to head and arms.
 */
@Environment(EnvType.CLIENT)
object FeedPoses {

    private const val PI = Math.PI.toFloat()
    private const val LUNGE_TICKS = 6.0f
    private const val GULP_TICKS = 8.0f

    /** Approach phase: 0 → 1 (with overshoot) over the first ticks of the latch. */
    fun reach(feed: FeedAnimations.Feed, now: Float): Float =
        easeOutBack(((now - feed.startTick) / LUNGE_TICKS).coerceIn(0f, 1f))

    /** Sip pulse: rises and falls back to 0 over GULP_TICKS after each sip. */
    fun gulp(feed: FeedAnimations.Feed, now: Float): Float {
        val d = now - feed.lastSipTick
        // Half a sine over GULP_TICKS: d=0 gives 0, d=4 gives 1, d=8 gives 0. Anything outside
        // that range gives 0.
        return if (d in 0f..GULP_TICKS) sin(d / GULP_TICKS * PI) else 0f
    }

    private fun shove(at: Float?, t: Float): Float? {
        if (at == null) return null
        val d = t - at
        if (d < 0f || d > FeedAnimations.PUSH_TICKS) return null
        // Ramps up over 3 ticks, then back down over the remaining 7. For example, d=1.5 gives 0.5
        // and d=6.5 gives 1-3.5/7=0.5. Returns null when there is no mark or it is out of range.
        return if (d < 3f) d / 3f else 1f - (d - 3f) / (FeedAnimations.PUSH_TICKS - 3f)
    }

    /**
     * Gives 0 at x=0 and 1 at x=1, peaking near 1.1 around x=0.6. The overshoot makes the limbs
     * briefly go past their target.
     */
    private fun easeOutBack(x: Float): Float {
        val c1 = 1.70158f
        val c3 = c1 + 1f
        val y = x - 1f
        return 1f + c3 * y * y * y + c1 * y * y
    }

    /**
     * t=0 keeps from and t=1 gives to; t above 1 extrapolates beyond to.
     */
    private fun mix(from: Float, to: Float, t: Float): Float = from + (to - from) * t

    /**
     * Blends the current rotation toward the target, so the base animation still shows at low
     * strength.
     */
    private fun poseTo(part: class_630, xRot: Float, yRot: Float, zRot: Float, strength: Float) {
        part.field_3654 = mix(part.field_3654, xRot, strength)
        part.field_3675 = mix(part.field_3675, yRot, strength)
        part.field_3674 = mix(part.field_3674, zRot, strength)
    }

    @JvmStatic
    fun poseHumanoid(model: class_572<*>, entity: class_1309): Boolean {
        // Includes the partial tick so poses interpolate between ticks.
        val t = FeedAnimations.now()
        val id = entity.method_5628()

        // Action poses take priority
        if (ActionPoses.pose(model, entity, t)) return true

        // The vampire role is checked before the victim role; the first matching pose wins.
        val vampireFeed = FeedAnimations.byVampire[id]
        if (vampireFeed != null) {
            if (vampireFeed.sleeping) vampireOverSleeper(model, vampireFeed, t)
            else if (vampireFeed.behind) vampireBehind(model, vampireFeed, t)
            else vampireFront(model, vampireFeed, t)
            return true
        }

        val victimFeed = FeedAnimations.byVictim[id]
        if (victimFeed != null) {
            if (victimFeed.sleeping) {
                // Sleeping victim: only the head turns a little
                model.field_3398.field_3675 = mix(model.field_3398.field_3675, 0.5f, reach(victimFeed, t)) + gulp(victimFeed, t) * 0.1f
            } else if (victimFeed.behind) victimBehind(model, victimFeed, t)
            else victimFront(model, victimFeed, t)
            return true
        }

        // Player holding an arrow: main arm raised overhead with a slight sway.
        if (entity is class_1657 && !ClientVampire.heldArrow(entity).method_7960()) {
            val arm = if (entity.method_6068() == class_1306.field_6183) model.field_3401 else model.field_27433
            // Mirrors yaw and roll for the other arm.
            val side = if (entity.method_6068() == class_1306.field_6183) 1f else -1f
            arm.field_3654 = -2.5f + sin(t * 0.15f) * 0.05f
            arm.field_3675 = -0.2f * side
            arm.field_3674 = 0.15f * side
        }

        // Push (victim): arms thrust forward.
        val push = shove(FeedAnimations.pushedAt[id], t)
        // Push and stagger don't combine; a push takes precedence. Both return false, like the
        // arrow pose; only action and feed poses return true.
        if (push != null) {
            poseTo(model.field_3401, -1.55f, 0.15f, 0f, push)
            poseTo(model.field_27433, -1.55f, -0.15f, 0f, push)
            return false
        }
        // Stagger (pushed-off vampire): arms flung out, head tips back.
        val stagger = shove(FeedAnimations.staggeredAt[id], t)
        if (stagger != null) {
            poseTo(model.field_3401, -0.4f, 0f, 0.9f, stagger)
            poseTo(model.field_27433, -0.4f, 0f, -0.9f, stagger)
            model.field_3398.field_3654 = mix(model.field_3398.field_3654, -0.4f, stagger)
            return false
        }
        return false
    }

    /** Vampire in front: arms rise up, grab, pull toward mouth. */
    private fun vampireFront(model: class_572<*>, feed: FeedAnimations.Feed, t: Float) {
        val g = reach(feed, t)
        val p = gulp(feed, t)
        val tremble = sin(t * 2.1f) * 0.03f * g
        // Arm pitch -2.35 = forward-up; yaw — inward to center
        poseTo(model.field_3401, -2.35f + tremble, -0.25f, 0.1f, g)
        poseTo(model.field_27433, -1.5f - 0.2f * p - tremble, 0.6f, 0.0f, g)
        poseTo(model.field_3398, 0.55f + 0.3f * p, 0.3f, 0.3f, g)
    }

    /** Vampire over a sleeping victim: arms lowered in a loose grip, head bowed forward. */
    private fun vampireOverSleeper(model: class_572<*>, feed: FeedAnimations.Feed, t: Float) {
        // Scaled to 80%, so the overshoot peaks near 0.88 and the arms never reach the full
        // target.
        val g = (reach(feed, t) * 0.8f).coerceAtMost(1f)
        val p = gulp(feed, t)
        poseTo(model.field_3401, -0.75f, -0.35f, 0.1f, g)
        poseTo(model.field_27433, -0.75f, 0.35f, -0.1f, g)
        poseTo(model.field_3398, 1.1f + 0.2f * p, 0.0f, 0.15f, g)
    }

    /** Vampire behind: arms wrap around the victim, head bowed and turned aside — gulps. */
    private fun vampireBehind(model: class_572<*>, feed: FeedAnimations.Feed, t: Float) {
        val g = reach(feed, t)
        val p = gulp(feed, t)
        poseTo(model.field_3401, -1.35f - 0.1f * p, -1.0f, 0.0f, g)
        poseTo(model.field_27433, -2.5f, 0.5f, -0.2f, g)
        poseTo(model.field_3398, 0.55f + 0.3f * p, -0.45f, -0.35f, g)
    }

    /** Victim's front pose: head thrown back, arms flail. */
    private fun victimFront(model: class_572<*>, feed: FeedAnimations.Feed, t: Float) {
        val g = reach(feed, t)
        val p = gulp(feed, t)
        val flail = sin(t * 0.9f)
        // Passing the current yaw keeps the head's own turn.
        poseTo(model.field_3398, -1.3f - 0.1f * p, model.field_3398.field_3675, -0.3f, g)
        poseTo(model.field_3401, -1.1f + 0.45f * flail, -0.2f, 0.35f, g)
        poseTo(model.field_27433, -1.1f - 0.45f * flail, 0.2f, -0.35f, g)
    }

    /** Victim's behind pose: head tilts aside, arms flail. */
    private fun victimBehind(model: class_572<*>, feed: FeedAnimations.Feed, t: Float) {
        val g = reach(feed, t)
        val p = gulp(feed, t)
        val flail = sin(t * 0.9f)
        poseTo(model.field_3398, -0.25f - 0.1f * p, model.field_3398.field_3675, 0.5f, g)
        poseTo(model.field_3401, -0.9f + 0.4f * flail, -0.5f, 0.0f, g)
        poseTo(model.field_27433, -0.9f - 0.4f * flail, 0.5f, 0.0f, g)
    }

    @JvmStatic
    fun poseVillager(head: class_630, arms: class_630, entity: class_1309) {
        val t = FeedAnimations.now()
        val id = entity.method_5628()
        if (ActionPoses.poseVillager(head, arms, entity, t)) return

        val victimFeed = FeedAnimations.byVictim[id]
        if (victimFeed != null) {
            // Sleeping victims keep their pose
            if (victimFeed.sleeping) return
            val g = reach(victimFeed, t)
            val p = gulp(victimFeed, t)
            // Head tilts aside; a front feed also throws it back. Folded arms shake.
            val tilt = if (victimFeed.behind) 0.5f else -0.35f
            // The gulp offset only applies to the front head pitch; a behind feed uses a flat
            // -0.25.
            poseTo(head, if (victimFeed.behind) -0.25f else -1.25f - 0.1f * p, head.field_3675, tilt, g)
            // Added on top of the existing arm pitch, with the shake scaled in by reach.
            arms.field_3654 += sin(t * 1.1f) * 0.2f * g
            return
        }
        val push = shove(FeedAnimations.pushedAt[id], t)
        if (push != null) {
            arms.field_3654 = mix(arms.field_3654, -1.6f, push)
            // At the peak of the push the arms also shift by 2 along field_3655.
            arms.field_3655 -= 2f * push
        }
    }

    /** First-person arm pose: eight values, four for the right arm then four for the left; null when no pose applies. */
    @JvmStatic
    fun firstPerson(playerId: Int): FloatArray? {
        val t = FeedAnimations.now()

        // Action poses take priority
        ActionPoses.firstPerson(playerId, t)?.let { return it }

        val feed = FeedAnimations.byVampire[playerId]
        if (feed != null) {
            // Every value is scaled by reach, so at the start of the latch the pose is zero.
            val g = reach(feed, t)
            val p = gulp(feed, t)
            if (feed.sleeping) {
                // Leaning over a sleeping victim
                return floatArrayOf(
                    -0.2f * g, -0.08f * g - 0.03f * p, -0.35f * g, 12f * g,
                    0.2f * g, -0.08f * g - 0.03f * p, -0.35f * g, -12f * g,
                )
            }
            if (feed.behind) {
                // Behind: arms wrap around the victim
                return floatArrayOf(
                    -0.55f * g, 0.05f * g, -0.15f * g - 0.05f * p, 25f * g,
                    0.2f * g, 0.38f * g + 0.04f * p, -0.3f * g, -15f * g,
                )
            }
            // Front: forearms forward from the shoulders
            return floatArrayOf(
                -0.22f * g, 0.45f * g + 0.03f * p, -0.3f * g, 20f * g,
                0.32f * g, 0.12f * g + 0.05f * p, -0.2f * g - 0.1f * p, -10f * g,
            )
        }
        // Stagger (pushed-off vampire): forearms flung back/out
        val stagger = shove(FeedAnimations.staggeredAt[playerId], t)
        if (stagger != null) {
            // Scales with the shove curve, so it fades back to zero over PUSH_TICKS.
            return floatArrayOf(
                0.15f * stagger, -0.3f * stagger, 0.25f * stagger, -20f * stagger,
                -0.15f * stagger, -0.3f * stagger, 0.25f * stagger, 20f * stagger,
            )
        }
        return null
    }
}
