package name.modid.mixin;

import name.modid.vampire.Vampirism;

import net.minecraft.class_1657;
import net.minecraft.class_4050;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Vampiric states that are enforced on the player directly rather than through
 * attributes or hooked methods: forced pose, total inaction.
 */
@Mixin(class_1657.class)
public abstract class PlayerStateMixin {

    /** Knocked out: the pose is held fixed. */
    @Inject(method = "method_7318", at = @At("HEAD"), cancellable = true)
    private void tvd$knockedOut(CallbackInfo ci) {
        class_1657 self = (class_1657) (Object) this;
        if (Vampirism.hasState(self, 8)) {
            // The pose is set on every call and the rest of method_7318 is skipped, so vanilla
            // code there never changes it.
            self.method_18380(class_4050.field_18078);
            ci.cancel();
        }
    }

    /** Immobile while in any of these states. */
    @Inject(method = "method_6062", at = @At("RETURN"), cancellable = true)
    private void tvd$helpless(CallbackInfoReturnable<Boolean> cir) {
        // Applied after vanilla, so this can only turn false into true, never the reverse.
        if (Vampirism.hasState((class_1657) (Object) this, 1196)) {
            cir.setReturnValue(true);
        }
    }
}
