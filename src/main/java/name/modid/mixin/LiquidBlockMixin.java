/*
 * Gives the top block of still water a full-cube collision shape for entities that
 * Vampirism.canRunOnWater accepts, so they can stand on it. Every other case falls through to the
 * vanilla shape.
 */
package name.modid.mixin;

import name.modid.vampire.Vampirism;

import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2404;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3486;
import net.minecraft.class_3726;
import net.minecraft.class_3727;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Vampires may run across the surface of still water. */
@Mixin(class_2404.class)
public abstract class LiquidBlockMixin {

    /**
     * A full 16x16x16 cube built once and shared by every call. It serves both as the shape tested
     * against the context and as the returned collision shape.
     */
    @Unique private static final class_265 tvd$SURFACE =
            class_2248.method_9541(0, 0, 0, 16, 16, 16);

    @Inject(method = "method_9549", at = @At("HEAD"), cancellable = true)
    private void tvd$waterRunning(class_2680 state, class_1922 level, class_2338 pos,
                                  class_3726 context, CallbackInfoReturnable<class_265> cir) {
        // Only entity-backed collision contexts carry an entity to check, so any other context
        // keeps the vanilla shape.
        if (!(context instanceof class_3727 entityContext)) return;
        if (!Vampirism.canRunOnWater(entityContext.method_32480())) return;

        // Requires water at liquid level 0, which marks a source block. Flowing water never gets a
        // surface.
        if (!state.method_26227().method_15767(class_3486.field_15517) ||
                state.method_11654(class_2404.field_11278) != 0) return;
        // only the top water block gets a surface
        if (level.method_8316(pos.method_10084()).method_15767(class_3486.field_15517)) return;

        // The context's own check of the cube at this position decides whether the surface
        // applies. An entity that fails it passes through as in vanilla.
        if (context.method_16192(tvd$SURFACE, pos, true)) {
            cir.setReturnValue(tvd$SURFACE);
        }
    }
}
