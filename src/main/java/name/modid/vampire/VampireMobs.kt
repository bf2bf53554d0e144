package name.modid.vampire

import name.modid.mixin.MobAccessor

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents
import net.minecraft.class_1309
import net.minecraft.class_1321
import net.minecraft.class_1338
import net.minecraft.class_1400
import net.minecraft.class_1439
import net.minecraft.class_1451
import net.minecraft.class_1493
import net.minecraft.class_1657
import net.minecraft.class_3414
import net.minecraft.class_3417

/**
 * Wolves and cats flee vampires other than their owner; iron golems attack young vampires.
 */
object VampireMobs {

    /** Vampire age in days from which iron golems no longer attack. */
    const val GOLEM_IGNORES_AGE = 50

    /** Animals flee from this far. */
    private const val FEAR_DISTANCE = 8.0f

    /**
     * Adds a fear goal to every wolf and cat that loads, and a target goal for young vampires
     * to every iron golem.
     */
    fun register() {
        ServerEntityEvents.ENTITY_LOAD.register { entity, _ ->
            when (entity) {
                is class_1493, is class_1451 -> {
                    (entity as MobAccessor).`tvd$getGoalSelector`().method_6277(1, FearGoal(entity as class_1321))
                }

                is class_1439 -> {
                    // Iron golems target vampires younger than GOLEM_IGNORES_AGE days.
                    (entity as MobAccessor).`tvd$getTargetSelector`().method_6277(
                        3,
                        class_1400<class_1657>(entity, class_1657::class.java, 10, true, false) { candidate ->
                            isYoungVampire(candidate)
                        },
                    )
                }

                else -> Unit
            }
        }
    }

    /**
     * Golems leave alone players excluded by the two game-state checks, non-vampires, and vampires
     * aged GOLEM_IGNORES_AGE days or more; a vampire at exactly 50 days is ignored.
     */
    private fun isYoungVampire(entity: class_1309): Boolean =
        entity is class_1657 &&
            !entity.method_7337() &&
            !entity.method_7325() &&
            Vampirism.isVampire(entity) &&
            VampireAge.days(entity) < GOLEM_IGNORES_AGE

    /** Flees vampires other than its owner and whimpers while it does. */
    private class FearGoal(private val animal: class_1321) : class_1338<class_1657>(
        animal,
        class_1657::class.java,
        FEAR_DISTANCE,
        1.1,
        1.45,
        { candidate ->
            candidate is class_1657 &&
                Vampirism.isVampire(candidate) &&
                !candidate.method_7325() &&
                !animal.method_6171(candidate)
        },
    ) {
        // Ticks left until the next whimper. It starts at 0, but starting the goal whimpers at
        // once and resets it.
        private var nextWhimper = 0

        // Whimpers as soon as fleeing begins, then again each time the countdown runs out.
        override fun method_6269() {
            super.method_6269()
            whimper()
        }

        override fun method_6268() {
            super.method_6268()
            nextWhimper--
            if (nextWhimper <= 0) whimper()
        }

        private fun whimper() {
            // The next whimper is at least 30 ticks away, plus a random extra delay, so the sound
            // repeats irregularly.
            nextWhimper = 30 + animal.method_6051().method_43048(30)
            val sound: class_3414 = if (animal is class_1493) class_3417.field_14807 else class_3417.field_16438
            // Pitch varies randomly from a base of 1.1 on each whimper.
            animal.method_5783(sound, 0.9f, 1.1f + animal.method_6051().method_43057() * 0.2f)
        }
    }
}
