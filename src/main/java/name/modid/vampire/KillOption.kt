/*
 * One kill choice for a compelled mob: target, count and distance.
 */
package name.modid.vampire

import net.minecraft.class_2561

data class KillOption(val kind: Int, val id: String, val name: class_2561, val count: Int, val distance: Double)
