package name.modid.client.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

import name.modid.client.BloodHud;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_329;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** HUD changes for the blood resource: sprites in the player health section may be replaced by
 * blood droplets, an extra blood row is drawn afterwards, and filled hearts can be darkened. */
@Environment(EnvType.CLIENT)
@Mixin(class_329.class)
public class GuiMixin {

    @Shadow
    private int field_2042;

    /**
     * Replaces every matching draw call in method_1760. When tryDraw returns false, the original
     * sprite is drawn, so nothing goes missing.
     */
    @Redirect(
        method = "method_1760",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/class_332;method_25302("
            + "Lnet/minecraft/class_2960;IIIIII)V"))
    private void tvd$drawBloodDroplets(class_332 graphics, class_2960 sprite,
            int x, int y, int u, int v, int width, int height) {
        if (!BloodHud.tryDraw(graphics, x, y, u, v, width, height)) {
            graphics.method_25302(sprite, x, y, u, v, width, height);
        }
    }

    /**
     * Runs at TAIL so the extra blood row is drawn after the rest of method_1760.
     */
    @Inject(method = "method_1760", at = @At("TAIL"))
    private void tvd$extraBloodRow(class_332 graphics, CallbackInfo ci) {
        BloodHud.drawExtraBlood(graphics, field_2042);
    }

    @Inject(method = "method_37299", at = @At("HEAD"))
    private void tvd$darkHeartsStart(class_332 graphics, @Coerce Enum<?> type, int x, int y, int v,
            boolean blinking, boolean half, CallbackInfo ci) {
        // ordinal 0 is the heart container (the empty frame); only the other heart types are darkened.
        if (type.ordinal() != 0 && BloodHud.darkenHearts()) {
            // The colour multiplies every draw until it is reset. The TAIL handler below resets
            // it.
            RenderSystem.setShaderColor(0.62F, 0.38F, 0.42F, 1.0F);
        }
    }

    /**
     * The reset is unconditional, so the darkening never carries over into later draws, even when
     * it was not applied.
     */
    @Inject(method = "method_37299", at = @At("TAIL"))
    private void tvd$darkHeartsEnd(class_332 graphics, @Coerce Enum<?> type, int x, int y, int v,
            boolean blinking, boolean half, CallbackInfo ci) {
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
