/*
 * Hooks method_3228 of class_759, which runs once per hand. At HEAD, the main-hand stack argument
 * is replaced, and the pose stack is pushed and offset when ActionPoses supplies an offset. At
 * RETURN that push is popped, and a held arrow is drawn in its own push/pop pair. The tvd$moved
 * flag carries the push from the HEAD hook to the RETURN hook. Separately, method_22976 is
 * cancelled while FeedPoses has first-person arm data, and two bare arms are drawn in place of the
 * items.
 */
package name.modid.client.mixin;

import name.modid.client.ActionPoses;
import name.modid.client.ClientVampire;
import name.modid.client.FeedPoses;
import name.modid.client.HeldArrowRenderer;
import name.modid.client.VampireActions;
import name.modid.item.ModItems;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1306;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_742;
import net.minecraft.class_746;
import net.minecraft.class_759;
import net.minecraft.class_7833;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** First-person hand rendering: swaps the main-hand item for trophies, the stake or nothing while
 * an arrow is held, offsets the item for action poses, draws the held arrow, and replaces both
 * hands with posed arms while feeding. */
@Environment(EnvType.CLIENT)
@Mixin(class_759.class)
public abstract class ItemInHandRendererMixin {

    /**
     * True only between a HEAD hook that pushed the pose stack and the matching RETURN hook. It is
     * reset at both ends, so a stale value cannot cause a pop with no matching push.
     */
    @Unique
    private boolean tvd$moved;

    @Shadow
    private void method_3219(class_4587 poseStack, class_4597 buffer, int light,
            float equippedProgress, float swingProgress, class_1306 side) {}

    @ModifyVariable(
        method = "method_3228",
        at = @At("HEAD"),
        argsOnly = true)
    private class_1799 tvd$heldThings(class_1799 stack, class_742 player, float partialTicks,
            float pitch, class_1268 hand) {
        if (hand != class_1268.field_5808) {
            return stack;
        }
        // Precedence: trophy, then the stake counter, then a held arrow hides the item.
        class_1799 trophy = VampireActions.trophy(player);
        if (!trophy.method_7960()) {
            return trophy;
        }
        // This is checked after the trophy, so a non-empty trophy wins even while the stake
        // counter is active. A new STAKE stack is built on each call.
        if (ActionPoses.countersWithStake(player.method_5628())) {
            return new class_1799(ModItems.INSTANCE.getSTAKE());
        }
        if (!ClientVampire.heldArrow(player).method_7960()) {
            return class_1799.field_8037; // the arrow is drawn separately in tvd$afterItem
        }
        return stack;
    }

    @Inject(method = "method_3228", at = @At("HEAD"))
    private void tvd$moveItem(class_742 player, float partialTicks, float pitch,
            class_1268 hand, float swingProgress, class_1799 stack, float equippedProgress,
            class_4587 poseStack, class_4597 buffer, int light, CallbackInfo ci) {
        // Cleared first so that an early return below never leaves the flag set from an earlier
        // call.
        tvd$moved = false;
        if (hand != class_1268.field_5808) {
            return;
        }
        float[] offset = ActionPoses.itemOffset(player.method_5628());
        if (offset == null) {
            return;
        }
        // side is 1 when method_6068 returns class_1306.field_6183 and -1 otherwise. It mirrors
        // the x offset and the last two rotations, so for example offset[0] = 0.1 becomes -0.1.
        float side = player.method_6068() == class_1306.field_6183 ? 1F : -1F;
        poseStack.method_22903();
        // Offset layout: [0..2] is the translation and [3..5] are degrees about field_40714,
        // field_40716 and field_40718. Only indices 0, 4 and 5 are mirrored.
        poseStack.method_46416(offset[0] * side, offset[1], offset[2]);
        poseStack.method_22907(class_7833.field_40714.rotationDegrees(offset[3]));
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(offset[4] * side));
        poseStack.method_22907(class_7833.field_40718.rotationDegrees(offset[5] * side));
        tvd$moved = true;
    }

    @Inject(method = "method_3228", at = @At("RETURN"))
    private void tvd$afterItem(class_742 player, float partialTicks, float pitch,
            class_1268 hand, float swingProgress, class_1799 stack, float equippedProgress,
            class_4587 poseStack, class_4597 buffer, int light, CallbackInfo ci) {
        // Pop BEFORE the early returns below — the push above must always balance out.
        if (tvd$moved) {
            poseStack.method_22909();
            tvd$moved = false;
        }
        if (hand != class_1268.field_5808) {
            return;
        }
        class_1799 arrow = ClientVampire.heldArrow(player);
        if (arrow.method_7960()) {
            return;
        }
        float side = player.method_6068() == class_1306.field_6183
            ? 1.0F
            : -1.0F;
        poseStack.method_22903();
        // The arrow sits lower as equippedProgress grows: at 0 the y offset is -0.42, and at 1 it
        // is -1.02.
        poseStack.method_46416(0.5F * side, -0.42F + equippedProgress * -0.6F, -0.85F);
        poseStack.method_22907(class_7833.field_40714.rotationDegrees(12.0F));
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(90.0F + 8.0F * side));
        poseStack.method_22905(0.85F, 0.85F, 0.85F);
        HeldArrowRenderer.INSTANCE.render(
            arrow,
            poseStack,
            buffer,
            light
        );
        // Balances the push above it. The earlier pop already handled the tvd$moved push, so every
        // RETURN leaves the stack as it was before these hooks ran.
        poseStack.method_22909();
    }

    @Inject(
        method = "method_22976",
        at = @At("HEAD"),
        cancellable = true)
    private void tvd$feedingArms(float partialTick, class_4587 poseStack,
            class_4597.class_4598 buffer,
            class_746 player, int light,
            CallbackInfo ci) {
        // The array holds two groups of four floats, each an x, y, z translation plus degrees
        // about field_40718. Index 0 is for field_6183 and index 4 for field_6182, so at least 8
        // entries are needed.
        float[] arms = FeedPoses.firstPerson(player.method_5628());
        if (arms == null) {
            return;
        }
        tvd$drawArm(poseStack, buffer, light, class_1306.field_6183, arms, 0);
        tvd$drawArm(poseStack, buffer, light, class_1306.field_6182, arms, 4);
        // method_22993 is called on the buffer before the cancel, because nothing after HEAD in
        // method_22976 runs once it is cancelled.
        buffer.method_22993();
        ci.cancel(); // no held items while the hands are spoken for
    }

    @Unique
    private void tvd$drawArm(class_4587 poseStack, class_4597 buffer, int light,
            class_1306 side, float[] arms, int i) {
        poseStack.method_22903();
        poseStack.method_46416(arms[i], arms[i + 1], arms[i + 2]);
        poseStack.method_22907(class_7833.field_40718.rotationDegrees(arms[i + 3]));
        method_3219(poseStack, buffer, light, 0F, 0F, side);
        poseStack.method_22909();
    }
}
