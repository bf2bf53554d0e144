/*
 * Runs ArrowCatching.tryCatch at the start of the arrow's entity-hit handling, passing the arrow
 * and the entity it struck. A true result cancels all of the vanilla hit logic.
 */
package name.modid.mixin;

import name.modid.vampire.ArrowCatching;

import net.minecraft.class_1665;
import net.minecraft.class_3966;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Intercepts the arrow striking an entity, letting it be caught instead. */
@Mixin(class_1665.class)
public abstract class AbstractArrowMixin {

    @Inject(method = "method_7454", at = @At("HEAD"), cancellable = true)
    private void tvd$catchArrow(class_3966 hit, CallbackInfo ci) {
        if (ArrowCatching.tryCatch((class_1665) (Object) this, hit.method_17782())) {
            // Because the cancel happens at HEAD, none of the vanilla hit logic runs. A false
            // result leaves the hit unchanged.
            ci.cancel();
        }
    }   // onHitEntity
}
