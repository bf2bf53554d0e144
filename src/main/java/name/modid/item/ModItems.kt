/*
 * Registers the mod's items when the object first loads, since each property's initialiser
 * registers one item under the mod's namespace and keeps it. The empty register() exists only to
 * force that loading from the entrypoint, so the items enter the registry in declaration order.
 */
package name.modid.item

import name.modid.TvdVampires
import net.minecraft.class_1792
import net.minecraft.class_2378
import net.minecraft.class_7923

object ModItems {
    /** Attack damage of the iron chunk torn from a golem. */
    private const val IRON_CHUNK_DAMAGE = 6.0

    val STAKE: class_1792 = register("stake", StakeItem(class_1792.class_1793()))
    /**
     * Stacks to one ring.
     */
    val DAYLIGHT_RING: class_1792 = register("daylight_ring", DaylightRingItem(class_1792.class_1793().method_7889(1)))
    val HEART: class_1792 = register("heart", HeartItem(class_1792.class_1793()))
    val ROTTEN_HEART: class_1792 = register("rotten_heart", HeartItem(class_1792.class_1793(), rotten = true))
    val SPIDER_HEART: class_1792 = register("spider_heart", HeartItem(class_1792.class_1793()))
    val ENDER_HEART: class_1792 = register("ender_heart", HeartItem(class_1792.class_1793()))
    val CREEPER_HEART: class_1792 = register("creeper_heart", HeartItem(class_1792.class_1793()))
    val RIB: class_1792 = register("rib", BrokenOffItem(class_1792.class_1793(), null))
    val WITHER_RIB: class_1792 = register("wither_rib", BrokenOffItem(class_1792.class_1793(), null))
    val IRON_CHUNK: class_1792 = register("iron_chunk", BrokenOffItem(class_1792.class_1793(), IRON_CHUNK_DAMAGE))
    /**
     * Bottles stack to sixteen.
     */
    val BLOOD_BOTTLE: class_1792 = register("blood_bottle", BloodBottleItem(class_1792.class_1793().method_7889(16)))

    fun register() = Unit

    /**
     * Returns the item it was given once registered, so each property holds the registered
     * instance.
     */
    private fun register(name: String, item: class_1792): class_1792 =
        class_2378.method_10230(class_7923.field_41178, TvdVampires.id(name), item)
}
