package name.modid.client.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import name.modid.client.VampireFov;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1320;
import net.minecraft.class_742;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Adjusts the field-of-view modifier for vampires: the attribute read is scaled by a speed factor
 * and the final value is capped. */
@Environment(EnvType.CLIENT)
@Mixin(class_742.class)
public abstract class AbstractClientPlayerMixin {

    /**
     * Runs inside the FOV calculation, so the speed factor scales only this attribute read, before
     * the calculation's later steps use it.
     */
    @WrapOperation(
        method = "method_3118",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/class_742;method_26825(Lnet/minecraft/class_1320;)D"))
    private double tvd$steadyFov(class_742 player, class_1320 attribute,
            Operation<Double> original) {
        // Scale the attribute value read by the FOV calculation.
        return original.call(player, attribute) * VampireFov.speedFactor(player);
    }

    /**
     * Runs at RETURN, after every other adjustment, so the cap applies to the finished value.
     * setReturnValue needs cancellable = true here.
     */
    @Inject(method = "method_3118", at = @At("RETURN"), cancellable = true)
    private void tvd$capFov(CallbackInfoReturnable<Float> cir) {
        // Cap the final FOV modifier.
        cir.setReturnValue(
            VampireFov.cap((class_742) (Object) this, cir.getReturnValueF()));
    }
}
