/*
 * Makes the food a player gains from finishing a meal depend on VampireFood.onMortalFood.
 */
package name.modid.mixin;

import name.modid.vampire.VampireFood;

import net.minecraft.class_1657;
import net.minecraft.class_1702;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/** Mortal food only feeds when VampireFood allows it. */
@Mixin(class_1657.class)
public abstract class PlayerMixin {
    @Redirect(method = "method_18866",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_1702;method_7579(Lnet/minecraft/class_1792;Lnet/minecraft/class_1799;)V"))
    private void tvd$noMortalFood(class_1702 food, class_1792 item, class_1799 stack) {
        // The redirected food-data call gets the original item and stack, but only when
        // onMortalFood returns true. Otherwise it is skipped and no nutrition is added, while the
        // rest of the eating method still runs.
        if (VampireFood.onMortalFood((class_1657) (Object) this)) food.method_7579(item, stack);
    }
}
