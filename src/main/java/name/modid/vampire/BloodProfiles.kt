/*
 * Gives each non-player entity type its blood pool size and, for mobs that fight back, a drain
 * resistance; a null resistance marks a calm mob. Blood.max calls of() for any entity that is not
 * a player. of() looks the entity's exact type up in a fixed table and only falls back to guess()
 * on a miss, so a listed type always uses its table values.
 */
package name.modid.vampire

import net.minecraft.class_1299
import net.minecraft.class_1309
import net.minecraft.class_1429
import net.minecraft.class_1480
import net.minecraft.class_1569

/**
 * Tuning table: entity type -> how much blood it carries and how hard it is to drain.
 */
object BloodProfiles {
    /**
     * Takes Number so the table can use plain integer literals; the value becomes a Float and
     * resistance stays null.
     */
    private fun calm(maxBlood: Number) = BloodProfile(maxBlood.toFloat(), null)
    /**
     * Like calm, but both the pool and the resistance become non-null Floats.
     */
    private fun resists(maxBlood: Number, resistance: Number) = BloodProfile(maxBlood.toFloat(), resistance.toFloat())

    /**
     * Keys are exact entity types with no subtype matching; if a type appeared twice, mapOf would
     * keep its last entry.
     */
    private val PROFILES: Map<class_1299<*>, BloodProfile> = mapOf(
        // -------- calm --------
        class_1299.field_6085 to calm(16),
        class_1299.field_6143 to calm(16),
        class_1299.field_6093 to calm(12),
        class_1299.field_6115 to calm(12),
        class_1299.field_6132 to calm(4),
        class_1299.field_6140 to calm(3),
        class_1299.field_6139 to calm(20),
        class_1299.field_6067 to calm(18),
        class_1299.field_6057 to calm(18),
        class_1299.field_40116 to calm(24),
        class_1299.field_42622 to calm(30),
        class_1299.field_6113 to calm(10),
        class_1299.field_6104 to calm(3),
        class_1299.field_6108 to calm(2),
        class_1299.field_37419 to calm(3),
        class_1299.field_37420 to calm(1),
        class_1299.field_28315 to calm(4),
        class_1299.field_23214 to calm(10),
        class_1299.field_6114 to calm(8),
        class_1299.field_28402 to calm(8),
        class_1299.field_6070 to calm(2),
        class_1299.field_6073 to calm(2),
        class_1299.field_6111 to calm(1),
        class_1299.field_6062 to calm(2),

        // -------- resisting --------
        class_1299.field_6055 to resists(12, 15),
        class_1299.field_17943 to resists(8, 15),
        class_1299.field_16281 to resists(8, 15),
        class_1299.field_6081 to resists(8, 20),
        class_1299.field_30052 to resists(14, 12),
        class_1299.field_6074 to resists(18, 10),
        class_1299.field_17714 to resists(18, 10),
        class_1299.field_6087 to resists(14, 10),
        class_1299.field_6146 to resists(30, 6),
        class_1299.field_6042 to resists(30, 20),
        class_1299.field_20346 to resists(1, 30),
        class_1299.field_6077 to resists(20, 10),
        class_1299.field_17713 to resists(20, 10),
        class_1299.field_6145 to resists(20, 12),
        class_1299.field_6105 to resists(20, 15),
        class_1299.field_6117 to resists(24, 20),
        class_1299.field_6090 to resists(20, 15),
        class_1299.field_6065 to resists(20, 15),
        class_1299.field_22281 to resists(20, 15),
        class_1299.field_25751 to resists(30, 30),
        class_1299.field_21973 to resists(30, 20),
        class_1299.field_6079 to resists(12, 15),
        class_1299.field_6084 to resists(6, 15),
        class_1299.field_6091 to resists(30, 20),
        class_1299.field_6125 to resists(2, 30),
        class_1299.field_6128 to resists(2, 30),
        class_1299.field_6118 to resists(15, 20),
        class_1299.field_6051 to resists(16, 14),
        class_1299.field_6071 to resists(16, 14),
        class_1299.field_6123 to resists(16, 14),
        class_1299.field_6054 to resists(16, 12),
        class_1299.field_6050 to resists(18, 16),
        class_1299.field_6134 to resists(60, 60),
        class_1299.field_6086 to resists(40, 50),
        class_1299.field_38095 to resists(80, 100),
    )

    /**
     * The guess is rebuilt from the live entity on every call and never cached, so an unlisted
     * entity's pool follows its current method_6063 value.
     */
    fun of(entity: class_1309): BloodProfile =
        PROFILES[entity.method_5864()] ?: guess(entity)

    /** Fallback for unlisted types: pool from max health; animals and water creatures are calm, monsters resist more. */
    private fun guess(entity: class_1309): BloodProfile {
        // The floor of 4 keeps the pool above zero, so Blood.fraction never divides by zero; for
        // example, a value of 1.5 gives a 4-point pool, while 30 stays 30.
        val max = entity.method_6063().coerceAtLeast(4f)
        // Branches are tried in order and the first match wins; an entity that is neither
        // class_1429, class_1480 nor class_1569 with a value of 20 becomes BloodProfile(20, 10).
        return when (entity) {
            is class_1429, is class_1480 -> calm(max)
            is class_1569 -> resists(max, 15)
            else -> resists(max, 10)
        }
    }
}
