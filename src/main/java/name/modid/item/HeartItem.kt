/*
 * Edible heart whose blood is stored in its NBT together with the game time it was ripped out, and
 * which spoils in a straight line over SPOIL_TICKS. create writes the blood, the time and the
 * donor. freshness and currentBlood read them back against the current game time, and both eating
 * and the tooltip use them. Only vampires can start eating one. Eating adds hunger, vampire XP
 * and, for the rotten variant, the rotten-blood effect.
 */
package name.modid.item

import kotlin.math.roundToInt

import name.modid.vampire.ModEffects
import name.modid.vampire.Vampirism

import net.minecraft.class_124
import net.minecraft.class_1268
import net.minecraft.class_1271
import net.minecraft.class_1293
import net.minecraft.class_1309
import net.minecraft.class_1657
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1836
import net.minecraft.class_1839
import net.minecraft.class_1937
import net.minecraft.class_2561
import net.minecraft.class_3222
import net.minecraft.class_3417
import net.minecraft.class_3419
import net.minecraft.class_5328

/** A ripped-out heart. Carries blood that spoils with time; a vampire eats it for that much blood. The rotten variant also gives rotten blood. */
class HeartItem(properties: class_1792.class_1793, private val rotten: Boolean = false) : class_1792(properties) {

    override fun method_7836(level: class_1937, player: class_1657, hand: class_1268): class_1271<class_1799> {
        // Non-vampires get a fail result on both sides, with the message sent only from the
        // server.
        if (!Vampirism.isVampire(player)) {
            if (!level.field_9236) player.method_7353(class_2561.method_43471("message.tvd-vampires.heart_not_vampire"), true)
            return class_1271.method_22431(player.method_5998(hand))
        }
        return class_5328.method_29282(level, player, hand)
    }

    override fun method_7861(stack: class_1799, level: class_1937, entity: class_1309): class_1799 {
        if (entity is class_3222) {
            // Blood is worked out at the moment eating finishes, so a heart that went stale while
            // held yields less.
            val blood = currentBlood(stack, level.method_8510())
            // Example: 8.0 stored blood at freshness 0.75 gives 6.0 blood, which rounds to 6
            // hunger points. A fully spoiled heart gives 0 points and no hunger change.
            val points = blood.roundToInt()
            if (points > 0) entity.method_7344().method_7585(points, 0.3f)
            // XP gets the unrounded blood value, not the rounded points.
            if (Vampirism.isVampire(entity)) Vampirism.addXp(entity, blood)
            // Only the rotten variant applies the effect, at amplifier 0 for ROTTEN_BLOOD_TICKS.
            if (rotten) entity.method_6092(class_1293(ModEffects.ROTTEN_BLOOD, ModEffects.ROTTEN_BLOOD_TICKS, 0))
            level.method_43128(null, entity.method_23317(), entity.method_23318(), entity.method_23321(), class_3417.field_20614, class_3419.field_15248, 1f, 0.6f)
            entity.method_7353(class_2561.method_43469("message.tvd-vampires.heart_eaten", points), true)
        }
        // Unlike the blood bottle, nothing is left behind. Creative players keep the heart.
        if (entity !is class_1657 || !entity.method_31549().field_7477) stack.method_7934(1)
        return stack
    }

    override fun method_7853(stack: class_1799): class_1839 = class_1839.field_8950

    override fun method_7881(stack: class_1799): Int = 24

    // Shows the donor + freshness so the player can tell an old heart from a fresh one at a glance.
    override fun method_7851(stack: class_1799, level: class_1937?, tooltip: MutableList<class_2561>, flag: class_1836) {
        // A heart with no NBT shows no extra tooltip lines.
        val tag = stack.method_7969() ?: return
        if (tag.method_10545(FROM)) {
            tooltip.add(class_2561.method_43469("item.tvd-vampires.heart.from", class_2561.class_2562.method_10877(tag.method_10558(FROM))).method_27692(class_124.field_1079))
        }
        if (level != null) {
            val fresh = freshness(stack, level.method_8510())
            // Thresholds are strict. Example: an age of 12,000 ticks gives 1 - 12000/48000 = 0.75,
            // which shows "going_off", not "fresh". Only exactly 0 shows "rotten".
            val key = when {
                fresh > 0.75f -> "fresh"
                fresh > 0.40f -> "going_off"
                fresh > 0f -> "rotting"
                else -> "rotten"
            }
            // The blood line uses the same value that eating would give right now, formatted to
            // one decimal place.
            tooltip.add(class_2561.method_43469("item.tvd-vampires.heart.blood", "%.1f".format(currentBlood(stack, level.method_8510()))).method_27692(class_124.field_1061))
            tooltip.add(class_2561.method_43471("item.tvd-vampires.heart.$key").method_27692(class_124.field_1080))
        }
    }

    companion object {
        private const val BLOOD = "Blood"
        private const val RIPPED_AT = "RippedAt"
        private const val FROM = "From"
        /**
         * Freshness falls by 1/48,000 per tick, so it reaches 0 at 48,000 ticks of age.
         */
        const val SPOIL_TICKS = 48_000L // ~40 minutes to go fully stale

        fun create(item: class_1792, blood: Float, gameTime: Long, from: class_2561): class_1799 = class_1799(item).also {
            val tag = it.method_7948()
            tag.method_10548(BLOOD, blood)
            tag.method_10544(RIPPED_AT, gameTime)
            // The donor name is stored as serialized JSON text. The tooltip turns it back into
            // text to show it.
            tag.method_10582(FROM, class_2561.class_2562.method_10867(from)) // who donated this heart
        }

        /** 1.0 when fresh, 0.0 once fully spoiled. */
        fun freshness(stack: class_1799, gameTime: Long): Float {
            // A stack without NBT counts as fully spoiled, so currentBlood is 0 for it too.
            val tag = stack.method_7969() ?: return 0f
            // A negative age, when the current time is earlier than RippedAt, is clamped to 0, so
            // the heart reads as fully fresh instead of going above 1.
            val age = (gameTime - tag.method_10537(RIPPED_AT)).coerceAtLeast(0L)
            // The clamp keeps very old hearts at 0 instead of giving negative freshness and
            // negative blood.
            return (1f - age.toFloat() / SPOIL_TICKS).coerceIn(0f, 1f)
        }

        /** Blood the heart currently yields (donor blood * freshness). */
        fun currentBlood(stack: class_1799, gameTime: Long): Float =
            (stack.method_7969()?.method_10583(BLOOD) ?: 0f) * freshness(stack, gameTime)
    }
}
