/*
 * Overrides mob AI in two vampire cases. A mob held by BloodFeeding skips its AI step entirely. A
 * mob under a kill order has that step replaced by VampireCompulsion.driveMob. The target setter
 * also drops any target protected by the undead truce or by a compulsion.
 */
package name.modid.mixin;

import name.modid.vampire.BloodFeeding;
import name.modid.vampire.VampireCompulsion;
import name.modid.vampire.Vampirism;

import net.minecraft.class_1308;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Held mobs go still; mobs with a kill order are driven by it. */
@Mixin(class_1308.class)
public abstract class MobMixin {

    @Inject(method = "method_6023", at = @At("HEAD"), cancellable = true)
    private void tvd$freezeWhileHeld(CallbackInfo ci) {
        class_1308 self = (class_1308) (Object) this;
        // Being held is checked first, so a held mob that also has a kill order stays frozen
        // rather than driven.
        if (BloodFeeding.isHeld(self)) {
            ci.cancel();
        } else if (VampireCompulsion.hasKillOrder(self)) {
            VampireCompulsion.driveMob(self);
            ci.cancel();
        }
    }

    @ModifyVariable(method = "method_5980", at = @At("HEAD"), argsOnly = true)
    private class_1309 tvd$undeadTruce(class_1309 target) {
        class_1308 self = (class_1308) (Object) this;
        // A null target, which clears the target, passes through untouched, so mobs can still drop
        // targets normally.
        if (target == null) return null;
        // Replacing the argument with null makes the mob clear its target instead of adopting a
        // forbidden one.
        return Vampirism.undeadIgnores(self, target) || VampireCompulsion.forbidsAttack(self, target)
                ? null : target;
    }
}
