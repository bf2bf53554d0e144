/*
 * Changes the colour arguments passed to the model render call inside method_4054, and raises the
 * value returned by method_23185. Both changes are driven by tvd$paleness, which comes from
 * ClientVampire.bloodFraction. Players in Vampirism state 1 get fixed argument values instead, and
 * paleness scaling is skipped for them.
 */
package name.modid.client.mixin;

import name.modid.client.ClientVampire;
import name.modid.vampire.Vampirism;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArgs;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.spongepowered.asm.mixin.injection.invoke.arg.Args;

/** Tints living entity models: players in vampire state 1 get a fixed grey tint, other entities
 * grow paler as their blood drops, including a white overlay. */
@Environment(EnvType.CLIENT)
@Mixin(class_922.class)
public abstract class LivingEntityRendererMixin {

    @ModifyArgs(
        method = "method_4054(Lnet/minecraft/class_1309;FFLnet/minecraft/class_4587;Lnet/minecraft/class_4597;I)V",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/class_583;method_2828(Lnet/minecraft/class_4587;Lnet/minecraft/class_4588;IIFFFF)V"))
    private void tvd$tint(Args args, class_1309 entity, float yaw, float partialTick,
            class_4587 poseStack, class_4597 buffer, int light) {
        // Arguments 4 to 6 of method_2828 are overwritten with constants, replacing rather than
        // scaling what the call would pass.
        if (entity instanceof class_1657 player && Vampirism.hasState(player, 1)) {
            args.set(4, 0.62F);
            args.set(5, 0.6F);
            args.set(6, 0.62F);
            return;
        }
        float pale = tvd$paleness(entity);
        if (pale > 0F) {
            // At full paleness the three factors are 0.78, 0.88 and 0.98, so argument 4 drops the
            // most and argument 6 barely changes. At pale 0.5 they are 0.89, 0.94 and 0.99.
            args.set(4, (Float) args.get(4) * (1F - 0.22F * pale));
            args.set(5, (Float) args.get(5) * (1F - 0.12F * pale));
            args.set(6, (Float) args.get(6) * (1F - 0.02F * pale));
        }
    }

    @Inject(
        method = "method_23185",
        at = @At("RETURN"),
        cancellable = true)
    private void tvd$pallor(class_1309 entity, float partialTicks, CallbackInfoReturnable<Float> cir) {
        float pale = tvd$paleness(entity);
        if (pale > 0F) {
            // Math.max keeps any higher vanilla value. For example, pale 1 raises the result to at
            // least 0.32.
            cir.setReturnValue(Math.max(cir.getReturnValueF(), 0.32F * pale));
        }
    }

    /** 0 at 80% blood or more, rising to 1 as blood falls to 20%. */
    @Unique
    private static float tvd$paleness(class_1309 entity) {
        float blood = ClientVampire.bloodFraction(entity.method_5628());
        // Example: blood 0.5 gives (0.80 - 0.50) / 0.60 = 0.5. Blood 0.2 gives 1, and anything
        // lower is clamped to 1.
        return blood >= 0.80F ? 0F : Math.min(1F, (0.80F - blood) / 0.60F);
    }
}
