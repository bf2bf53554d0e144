/*
 * Generates a getter for a horse's inventory field, so other code can read the field without
 * reflection.
 */
package name.modid.mixin;

import net.minecraft.class_1277;
import net.minecraft.class_1496;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Exposes the horse's inventory. */
@Mixin(class_1496.class)
public interface AbstractHorseAccessor {
    @Accessor("field_6962")   // inventory
    class_1277 tvd$getInventory();
}
