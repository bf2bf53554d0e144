/*
 * Adjusts three player values: it scales air speed for players in state 1, applies the vampire
 * mining multiplier to break speed, and for vampires replaces the can-eat check with a test
 * against the blood cap.
 */
package name.modid.mixin;

import name.modid.vampire.Blood;
import name.modid.vampire.Vampirism;

import net.minecraft.class_1657;
import net.minecraft.class_2680;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public abstract class PlayerMovementMixin {

    /** Desiccated vampires are slowed in the air as well as on the ground. */
    @Inject(method = "method_49484",
            at = @At("RETURN"), cancellable = true)
    private void tvd$desiccatedAirSpeed(CallbackInfoReturnable<Float> cir) {
        class_1657 self = (class_1657) (Object) this;
        // Players with this ability flag set are left alone, and so is any player without state 1.
        if (self.method_31549().field_7479 || !Vampirism.hasState(self, 1)) return;
        // airborne speed scales with how far the movement speed is below its base
        double base = self.method_26826(class_5134.field_23719);
        // A zero or negative base would divide by zero or flip the sign, so the vanilla value is
        // kept.
        if (base <= 0) return;
        double share = Math.min(1.0, self.method_26825(class_5134.field_23719) / base);
        cir.setReturnValue((float) (cir.getReturnValueF() * share));
    }

    /** Vampire mining speed multiplier. */
    @Inject(method = "method_7351",
            at = @At("RETURN"), cancellable = true)
    private void tvd$vampireMining(class_2680 state, CallbackInfoReturnable<Float> cir) {
        float multiplier = Vampirism.miningMultiplier((class_1657) (Object) this);
        // Injected at RETURN, so the multiplier scales the final vanilla break speed. A multiplier
        // of exactly 1 changes nothing.
        if (multiplier != 1F) cir.setReturnValue(cir.getReturnValueF() * multiplier);
    }

    /** Vampires can eat until their blood is full. */
    @Inject(method = "method_7332", at = @At("HEAD"), cancellable = true)
    private void tvd$vampireAppetite(boolean canAlwaysEat, CallbackInfoReturnable<Boolean> cir) {
        class_1657 self = (class_1657) (Object) this;
        if (!Vampirism.isVampire(self)) return;
        // Replaces the vanilla check for vampires. Eating is allowed when canAlwaysEat is set,
        // when the ability flag is set, or while the food level is below the blood cap truncated
        // to an int. For example, level 18 with a cap of 24.5 compares 18 < 24 and allows eating.
        cir.setReturnValue(canAlwaysEat || self.method_31549().field_7480
                || self.method_7344().method_7586() < (int) Blood.INSTANCE.maxPlayerBlood(self));
    }
}
