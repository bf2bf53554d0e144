/*
 * Builds a tooltip-bearing melee item whose base class receives the fixed tier, damage 2 and speed
 * -2.4.
 */
package name.modid.item

import net.minecraft.class_124
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1829
import net.minecraft.class_1834
import net.minecraft.class_1836
import net.minecraft.class_1937
import net.minecraft.class_2561

/**
 * Wooden stake: a wood-tier sword that adds two flavor tooltips.
 */
class StakeItem(properties: class_1792.class_1793) : class_1829(class_1834.field_8922, 2, -2.4f, properties) {

    /**
     * Appends two translated lines to the tooltip list; level may be null, and neither level nor
     * flag is read.
     */
    override fun method_7851(
        stack: class_1799, level: class_1937?,
        tooltip: MutableList<class_2561>, flag: class_1836
    ) {
        tooltip.add(class_2561.method_43471("item.tvd-vampires.stake.tooltip").method_27692(class_124.field_1080))
        // The second line gets a different formatting constant from the first.
        tooltip.add(class_2561.method_43471("item.tvd-vampires.stake.tooltip2").method_27692(class_124.field_1063))
    }
}
