package name.modid.client

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_1921
import net.minecraft.class_1547
import net.minecraft.class_3883
import net.minecraft.class_3887
import net.minecraft.class_4587
import net.minecraft.class_4597
import net.minecraft.class_4608
import net.minecraft.class_606

/**
 * Draws the missing-rib texture over the body of skeletons whose ribs
 * have been taken.
 */
@Environment(EnvType.CLIENT)
class SkeletonRibLayer<T : class_1547>(
    parent: class_3883<T, class_606<T>>
) : class_3887<T, class_606<T>>(parent) {

    override fun method_4199(
        poseStack: class_4587, buffer: class_4597, light: Int, skeleton: T,
        limbSwing: Float, limbSwingAmount: Float, partialTick: Float,
        ageInTicks: Float, netHeadYaw: Float, headPitch: Float
    ) {
        // Entity ids of skeletons the client knows to be ribless.
        if (skeleton.method_5628() !in VampireActions.ribless) return
        // An invisible skeleton draws nothing.
        if (skeleton.method_5767()) return
        val consumer = buffer.getBuffer(class_1921.method_23578(MISSING_RIB))
        // The parent model's field_3391 part is drawn with the same pose stack and light, so the
        // overlay follows the skeleton's pose.
        method_17165().field_3391.method_22698(poseStack, consumer, light, class_4608.field_21444)
    }
}
