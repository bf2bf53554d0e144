/*
 * Wraps two calls inside method_3210 of class_758 so fog can act as if the local player had
 * class_1294.field_5925. The first wrapper makes the effect check true while VampireVision reports
 * a positive scale. The second then supplies a strength for that check, because the original call
 * alone would only measure a real effect.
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
import net.minecraft.class_310;
import net.minecraft.class_758;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/** Makes the fog treat the local player as having night vision while vampire vision is active,
 * using the larger of the real and the vampire vision scale. */
@Environment(EnvType.CLIENT)
@Mixin(class_758.class)
public abstract class FogRendererMixin {

    @WrapOperation(
        method = "method_3210",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1309;method_6059(Lnet/minecraft/class_1291;)Z"))
    private static boolean tvd$vampireVision(class_1309 entity, class_1291 effect,
            Operation<Boolean> original) {
        // The original check runs first. The extra clause covers only class_1294.field_5925 and
        // only the client's own player entity, so every other entity keeps the vanilla answer.
        return original.call(entity, effect)
            || effect == class_1294.field_5925
                && entity == class_310.method_1551().field_1724
                && VampireVision.scale(1.0F) > 0.0F;
    }

    @WrapOperation(
        method = "method_3210",
        at = @At(value = "INVOKE",
            target = "Lnet/minecraft/class_757;"
                + "method_3174(Lnet/minecraft/class_1309;F)F"))
    private static float tvd$vampireVisionScale(class_1309 entity, float partialTick,
            Operation<Float> original) {
        float ours = entity == class_310.method_1551().field_1724
            ? VampireVision.scale(partialTick)
            : 0.0F;
        // The original strength is read only when the effect is really present. Otherwise ours is
        // returned alone, which is 0 for any entity other than the local player.
        if (entity.method_6059(class_1294.field_5925)) {
            return Math.max(original.call(entity, partialTick), ours);
        }
        return ours;
    }
}
