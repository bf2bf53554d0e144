package name.modid.mixin;

import name.modid.vampire.Blood;
import name.modid.vampire.Vampirism;

import net.minecraft.class_1657;
import net.minecraft.class_1702;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Blood level in place of hunger; no vanilla regeneration for vampires. */
@Mixin(class_1702.class)
public abstract class FoodDataMixin {

    /** The player whose tick the FoodData is currently handling. */
    @Unique private class_1657 tvd$owner;

    /**
     * Records the player at the start of method_7588 so hooks on methods with no player argument
     * can read it. It stays null until that first call.
     */
    @Inject(method = "method_7588", at = @At("HEAD"))
    private void tvd$rememberOwner(class_1657 player, CallbackInfo ci) {
        this.tvd$owner = player;
    }

    /* --- no vanilla regeneration for vampires --- */

    /** the player's health-regen condition */
    @Redirect(method = "method_7588",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_1657;method_7317()Z"))
    private boolean tvd$noVanillaRegen(class_1657 player) {
        // This short-circuits for vampires, so method_7317 is never called for them and the
        // regeneration branch is skipped.
        return !Vampirism.isVampire(player) && player.method_7317();
    }

    /* --- exhaustion drains slower during Frenzy --- */

    @ModifyVariable(method = "method_7583", at = @At("HEAD"), argsOnly = true)
    private float tvd$frenzySlowsDrain(float exhaustion) {
        // Example: exhaustion 0.1 becomes 0.05 while state 2 holds. With no owner recorded yet,
        // the amount is unchanged.
        return tvd$owner != null && Vampirism.hasState(tvd$owner, 2)
                ? exhaustion * 0.5F : exhaustion;
    }

    /* --- blood replaces the 20-point food cap --- */

    @ModifyConstant(method = {"method_7585(IF)V", "method_7587"}, constant = @Constant(intValue = 20))
    private int tvd$bloodCap(int vanillaCap) {
        // Every constant 20 in both methods becomes the owner's cap, truncated toward zero (26.7
        // becomes 26).
        return tvd$owner != null
                ? (int) Blood.INSTANCE.maxPlayerBlood(tvd$owner) : vanillaCap;
    }
}
