/*
 * Passes every vertical scroll offset to TvdVampiresClient.onScroll before method_1598 of
 * class_312 runs. When onScroll returns true, the vanilla handling is cancelled; otherwise
 * scrolling proceeds normally. The window handle and horizontal offset are ignored.
 */
package name.modid.client.mixin;

import name.modid.client.TvdVampiresClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_312;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Vampire speed stages: scroll input is consumed whenever the client handles it. */
@Environment(EnvType.CLIENT)
@Mixin(class_312.class)
public abstract class MouseHandlerMixin {

    @Inject(method = "method_1598", at = @At("HEAD"), cancellable = true)
    private void tvd$speedStages(long window, double xOffset, double yOffset, CallbackInfo ci) {
        if (TvdVampiresClient.onScroll(yOffset)) {
            ci.cancel();
        }
    }
}
