/*
 * Creates and registers three sound events, each keyed by the mod id plus its name, on the
 * object's first access; register() does nothing but trigger that.
 */
package name.modid.vampire

import name.modid.TvdVampires
import net.minecraft.class_2378
import net.minecraft.class_3414
import net.minecraft.class_7923

object ModSounds {
    val VAMPIRE_RUSH: class_3414 = register("vampire_rush")
    val VAMPIRE_RUSH_AIR: class_3414 = register("vampire_rush_air")
    val VAMPIRE_WIND: class_3414 = register("vampire_wind")

    fun register() = Unit

    private fun register(name: String): class_3414 {
        val id = TvdVampires.id(name)
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id))
    }
}
