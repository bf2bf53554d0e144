/*
 * Changes cake eating in two steps. A HEAD hook refuses the bite for compelled players. A redirect
 * then lets VampireFood decide whether the slice's nutrition reaches the player's food data.
 */
package name.modid.mixin;

import name.modid.vampire.VampireCompulsion;
import name.modid.vampire.VampireFood;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1702;
import net.minecraft.class_1936;
import net.minecraft.class_2272;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2272.class)
public abstract class CakeBlockMixin {
    /**
     * Replaces the food-data call inside the cake-eating method. The original nutrition and
     * saturation pass through unchanged only when VampireFood.onMortalFood returns true. Otherwise
     * the call is skipped and the cake adds no food.
     */
    @Redirect(method = "method_9719",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_1702;method_7585(IF)V"))
    private static void tvd$noMortalCake(class_1702 food, int nutrition, float saturation,
                                         class_1936 level, class_2338 pos, class_2680 state, class_1657 player) {
        if (VampireFood.onMortalFood(player)) food.method_7585(nutrition, saturation);
    }

    /** Players compelled not to eat or not to feed leave cake alone. */
    @Inject(method = "method_9719", at = @At("HEAD"), cancellable = true)
    private static void tvd$compelledNotToEat(class_1936 level, class_2338 pos, class_2680 state,
                                               class_1657 player,
                                               CallbackInfoReturnable<class_1269> cir) {
        // The eating and feeding compulsions are checked separately, so either one alone blocks
        // the cake.
        if (VampireCompulsion.forbidsEating(player) || VampireCompulsion.forbidsFeeding(player)) {
            // Returning at HEAD skips the whole eating method, so the redirect above never runs
            // for a compelled player.
            cir.setReturnValue(class_1269.field_5811);
        }
    }
}
