package name.modid.item

import com.google.common.collect.ImmutableMultimap
import com.google.common.collect.Multimap

import net.minecraft.class_124
import net.minecraft.class_1299
import net.minecraft.class_1304
import net.minecraft.class_1309
import net.minecraft.class_1320
import net.minecraft.class_1322
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1836
import net.minecraft.class_1937
import net.minecraft.class_2392
import net.minecraft.class_2398
import net.minecraft.class_2561
import net.minecraft.class_3218
import net.minecraft.class_3417
import net.minecraft.class_3419
import net.minecraft.class_5134

/**
 * Broken-off weapons that break on their first hit. With a fixed damage the item always deals
 * that much; otherwise (the rib) the damage is set per stack from the donor's max health.
 */
class BrokenOffItem(
    properties: class_1792.class_1793,
    private val fixedDamage: Double?, // null = damage is set per stack by rib()
) : class_1792(properties) {

    /**
     * Only fixed-damage items get their modifiers here, and only for field_6173. The rib (null
     * fixedDamage) defers to super, so its damage comes from what rib() writes onto the stack.
     */
    override fun method_7844(slot: class_1304): Multimap<class_1320, class_1322> =
        if (slot == class_1304.field_6173 && fixedDamage != null) modifiers(fixedDamage) else super.method_7844(slot)

    override fun method_7873(stack: class_1799, target: class_1309, attacker: class_1309): Boolean {
        val level = attacker.method_37908()
        level.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_15075, class_3419.field_15248, 1.0f, 0.8f)
        // Particles spawn only on a class_3218 level. The sound above plays regardless.
        if (level is class_3218) {
            level.method_14199(class_2392(class_2398.field_11218, stack.method_46651(1)), target.method_23317(), target.method_23323(0.6), target.method_23321(), 12, 0.2, 0.2, 0.2, 0.08)
        }
        stack.method_7934(1) // breaks on hit
        return true
    }

    // Shows who the item came from, as recorded by rib().
    override fun method_7851(stack: class_1799, level: class_1937?, tooltip: MutableList<class_2561>, flag: class_1836) {
        val from = stack.method_7969()?.method_10558(FROM)
        // A From tag that is absent or empty adds no donor line. The breaks-on-hit line is always
        // added.
        if (!from.isNullOrEmpty()) {
            tooltip.add(class_2561.method_43469("item.tvd-vampires.rib.from", class_2561.class_2562.method_10877(from)).method_27692(class_124.field_1079))
        }
        tooltip.add(class_2561.method_43471("item.tvd-vampires.breaks_on_hit").method_27692(class_124.field_1080))
    }

    companion object {
        private const val FROM = "From"

        /**
         * Both modifiers use field_6328 with fixed ids field_8006 and field_8001. The second one
         * is always -2.6, whatever the damage.
         */
        private fun modifiers(damage: Double): Multimap<class_1320, class_1322> =
            ImmutableMultimap.builder<class_1320, class_1322>()
                .put(class_5134.field_23721, class_1322(field_8006, "Weapon modifier", damage, class_1322.class_1323.field_6328))
                .put(class_5134.field_23723, class_1322(field_8001, "Weapon modifier", -2.6, class_1322.class_1323.field_6328))
                .build()

        /** Builds a rib sized to the donor's max health, and records who the rib came from. */
        fun rib(victim: class_1309): class_1799 {
            // A donor of type field_6076 yields WITHER_RIB. Every other donor yields RIB.
            val item = if (victim.method_5864() == class_1299.field_6076) ModItems.WITHER_RIB else ModItems.RIB
            val stack = class_1799(item)
            // Damage scales with the donor's method_6063. For example, 20 gives 2 + 20 * 0.3 =
            // 8.0, and 300 gives 92.0.
            val damage = 2.0 + victim.method_6063() * 0.3
            // Writing the modifiers onto the stack is what gives the rib its damage, because
            // method_7844 defers to super when fixedDamage is null.
            for ((attr, mod) in modifiers(damage).entries()) stack.method_7916(attr, mod, class_1304.field_6173)
            stack.method_7948().method_10582(FROM, class_2561.class_2562.method_10867(victim.method_5476())) // who the rib came from
            return stack
        }
    }
}
