/*
 * Wraps two calls inside method_3313 of class_765 so lighting treats the class_746 player as
 * having class_1294.field_5925 while VampireVision gives a positive scale. The strength used is
 * the larger of the real value and the vampire one.
 */
package name.modid.client.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import name.modid.client.VampireVision;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1291;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_746;
import net.minecraft.class_765;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/** Makes the light texture treat the player as having night vision while vampire vision is active,
 * using the larger of the real and the vampire vision scale. */
@Environment(EnvType.CLIENT)
@Mixin(class_765.class)
public abstract class LightTextureMixin {

    @WrapOperation(
        method = "method_3313",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/class_746;method_6059(Lnet/minecraft/class_1291;)Z"))
    private boolean tvd$vampireVision(class_746 player, class_1291 effect, Operation<Boolean> original) {
        // Here VampireVision.scale(1.0F) serves only as an on/off test. The actual strength comes
        // from the second wrapper, which uses the real partial tick.
        return original.call(player, effect)
            || effect == class_1294.field_5925 && VampireVision.scale(1.0F) > 0.0F;
    }

    @WrapOperation(
        method = "method_3313",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/class_757;method_3174(Lnet/minecraft/class_1309;F)F"))
    private float tvd$vampireVisionScale(class_1309 entity, float partialTick, Operation<Float> original) {
        float ours = VampireVision.scale(partialTick);
        // Without the real effect, only the vampire scale is returned, so a scale of 0 yields 0.
        // Unlike the fog wrapper, this one makes no local-player check.
        if (entity.method_6059(class_1294.field_5925)) {
            return Math.max(original.call(entity, partialTick), ours);
        }
        return ours;
    }
}
