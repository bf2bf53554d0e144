/*
 * Sets an attribute modifier to an exact value under a fixed UUID, so repeated calls replace it
 * rather than stack.
 */
package name.modid.vampire

import net.minecraft.class_1309
import net.minecraft.class_1320
import net.minecraft.class_1322
import java.util.UUID

object Modifiers {
    fun set(
        entity: class_1309,
        attribute: class_1320,
        id: UUID,
        name: String,
        amount: Double,
        operation: class_1322.class_1323,
        permanent: Boolean = false,
    ) {
        val instance = entity.method_5996(attribute) ?: return
        val existing = instance.method_6199(id)
        // An amount of 0.0 means removal only, and an unchanged amount and operation returns
        // early, so calling set twice with 2.0 leaves the first modifier in place.
        if (existing == null && amount == 0.0) return
        if (existing != null && existing.method_6186() == amount && existing.method_6182() == operation) return
        if (existing != null) instance.method_6200(id)
        if (amount == 0.0) return
        val modifier = class_1322(id, name, amount, operation)
        if (permanent) instance.method_26837(modifier) else instance.method_26835(modifier)
    }
}
