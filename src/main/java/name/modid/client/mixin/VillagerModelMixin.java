package name.modid.client.mixin;

import name.modid.client.FeedPoses;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_620;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Applies feed poses to the villager model's arms after its animation has been set up. */
@Environment(EnvType.CLIENT)
@Mixin(class_620.class)
public abstract class VillagerModelMixin {

    @Inject(method = "method_2819", at = @At("TAIL"))
    private void tvd$feedPose(class_1297 entity, float limbSwing, float limbSwingAmount,
            float ageInTicks, float netHeadYaw, float headPitch, CallbackInfo ci) {
        class_620<?> self = (class_620<?>) (Object) this;
        // Reset every call, so a pose left from an earlier entity sharing this model does not
        // persist.
        class_630 arms = self.method_32008().method_32086("arms");
        // Reset the arms to their default pose every frame before posing them again.
        arms.method_41923();
        // Non-living entities get only the reset.
        if (entity instanceof class_1309 living) {
            FeedPoses.poseVillager(self.method_2838(), arms, living);
        }
    }
}
