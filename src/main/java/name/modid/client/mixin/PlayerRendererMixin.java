/*
 * After method_23205 of class_1007 has run, makes two extra draws on the first-person arm: first
 * DaylightRingRenderer, then VampireStateLayer's blood. Both use the same pose stack, buffer,
 * light and arm part.
 */
package name.modid.client.mixin;

import name.modid.client.DaylightRingRenderer;
import name.modid.client.VampireStateLayer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1007;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_630;
import net.minecraft.class_742;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Draws the daylight ring and the vampire blood layer on the first-person arm. */
@Environment(EnvType.CLIENT)
@Mixin(class_1007.class)
public abstract class PlayerRendererMixin {

    @Inject(
        method = "method_23205",
        at = @At("TAIL"))
    private void tvd$ringInFirstPerson(class_4587 poseStack, class_4597 buffer, int packedLight,
            class_742 player, class_630 arm, class_630 sleeve, CallbackInfo ci) {
        class_1007 self = (class_1007) (Object) this;
        DaylightRingRenderer.renderFirstPerson(self, poseStack, buffer, packedLight, player, arm);
        // The renderer's method_4038 result is passed to the blood layer. The sleeve argument is
        // not used by either call.
        VampireStateLayer.renderFirstPersonBlood(poseStack, buffer, packedLight, player, arm,
            self.method_4038()
        );
    }
}
