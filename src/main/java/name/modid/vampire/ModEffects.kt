/*
 * Registers four status effects in the game's registry on the object's first access, so the empty
 * register() only forces that load. The plain effects hold just a category and colour, while the
 * two blood effects call Vampirism.refreshStats for a player both when applied and when removed.
 */
package name.modid.vampire

import name.modid.TvdVampires
import net.minecraft.class_1291
import net.minecraft.class_1309
import net.minecraft.class_1657
import net.minecraft.class_2378
import net.minecraft.class_4081
import net.minecraft.class_5131
import net.minecraft.class_7923

object ModEffects {
    val BAD_TASTE: class_1291 = register("bad_taste", SimpleEffect(class_4081.field_18272, 0x5B6B2A))
    val VAMPIRE_BLOOD: class_1291 = register("vampire_blood", SimpleEffect(class_4081.field_18271, 0x8A0A16))
    val ROTTEN_BLOOD: class_1291 = register("rotten_blood", BloodEffect(class_4081.field_18272, 0x4E5A22))
    val RICH_BLOOD: class_1291 = register("rich_blood", BloodEffect(class_4081.field_18271, 0xD0102A))

    /**
     * Durations in ticks: at 20 ticks per second, 1800 is 90 seconds and 2400 is two minutes.
     */
    const val ROTTEN_BLOOD_TICKS = 1800
    const val RICH_BLOOD_TICKS = 2400

    fun register() = Unit

    private fun register(name: String, effect: class_1291): class_1291 =
        class_2378.method_10230(class_7923.field_41174, TvdVampires.id(name), effect)

    private class SimpleEffect(category: class_4081, color: Int) : class_1291(category, color)

    // Blood effects change vampire stats, so they refresh them when applied or removed.
    private class BloodEffect(category: class_4081, color: Int) : class_1291(category, color) {
        // Non-player entities get only the default behaviour from super.
        override fun method_5555(entity: class_1309, attributes: class_5131, amplifier: Int) {
            super.method_5555(entity, attributes, amplifier)
            if (entity is class_1657) Vampirism.refreshStats(entity)
        }

        override fun method_5562(entity: class_1309, attributes: class_5131, amplifier: Int) {
            super.method_5562(entity, attributes, amplifier)
            if (entity is class_1657) Vampirism.refreshStats(entity)
        }
    }
}
