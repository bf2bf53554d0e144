/*
 * Stops a compelled animal from grazing by making the eat-block goal's start check fail.
 */
package name.modid.mixin;

import name.modid.vampire.VampireCompulsion;

import net.minecraft.class_1308;
import net.minecraft.class_1345;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Animals compelled not to eat never start grazing. */
@Mixin(class_1345.class)
public abstract class EatBlockGoalMixin {
    /**
     * Shadow of the goal's own mob field, which is the entity the compulsion check runs against.
     */
    @Shadow @Final private class_1308 field_6424;

    @Inject(method = "method_6264", at = @At("HEAD"), cancellable = true)
    private void tvd$compelledNotToEat(CallbackInfoReturnable<Boolean> cir) {
        // Returning false at HEAD means the goal never starts, whatever the vanilla start
        // conditions would have said.
        if (VampireCompulsion.forbidsEating(field_6424)) cir.setReturnValue(false);
    }
}
