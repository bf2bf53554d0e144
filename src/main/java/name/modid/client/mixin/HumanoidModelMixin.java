package name.modid.client.mixin;

import name.modid.client.FeedPoses;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_572;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Applies feed poses to humanoid models after their animation has been set up. */
@Environment(EnvType.CLIENT)
@Mixin(class_572.class)
public abstract class HumanoidModelMixin {

    // Set when a feed pose rolled the head, so the roll is cleared again on the next frame.
    @Unique
    private boolean tvd$rolledHead;

    /**
     * Runs at TAIL so the feed pose overrides the model's own animation.
     */
    @Inject(method = "method_17087(Lnet/minecraft/class_1309;FFFFF)V", at = @At("TAIL"))
    private void tvd$feedPose(class_1309 entity, float limbSwing, float limbSwingAmount,
            float ageInTicks, float netHeadYaw, float headPitch, CallbackInfo ci) {
        class_572<?> self = (class_572<?>) (Object) this;
        // The head roll is cleared only when our own pose set it, so a roll set by anything else
        // is left alone.
        if (tvd$rolledHead) {
            self.field_3398.field_3674 = 0F;
            tvd$rolledHead = false;
        }
        if (FeedPoses.poseHumanoid(self, entity)) {
            tvd$rolledHead = true;
        }
        // The hat copies the head's final pose.
        self.field_3394.method_17138(self.field_3398);
    }
}
