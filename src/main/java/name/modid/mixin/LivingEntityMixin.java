/*
 * Attaches a stored blood value to every living entity and routes several behaviours through the
 * vampire rules: a server-side blood tick, targeting, incoming damage, death, armor, breathing,
 * jumping, standing on fluid and fall distance. Blood is saved in the entity's NBT under its own
 * key, but only once it has been set. Each hook defers to Vampirism, VampireCombat,
 * VampireCompulsion or Blood. A hook keeps the vanilla result when its helper reports nothing to
 * change.
 */
package name.modid.mixin;

import name.modid.vampire.Blood;
import name.modid.vampire.BloodHolder;
import name.modid.vampire.VampireCombat;
import name.modid.vampire.VampireCompulsion;
import name.modid.vampire.Vampirism;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_3610;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Blanket mixin on LivingEntity, kept skinny. */
@Mixin(class_1309.class)
public abstract class LivingEntityMixin implements BloodHolder {

    /** stored blood, -1 until set */
    @Unique private float tvd$blood = -1F;

    /**
     * BloodHolder implementation: callers that cast a living entity to BloodHolder read and write
     * this field directly. A value of -1 means no blood has been assigned yet.
     */
    @Override public float tvdGetBlood() { return tvd$blood; }
    @Override public void tvdSetBlood(float blood) { tvd$blood = blood; }


    @Inject(method = "method_5652", at = @At("TAIL"))
    private void tvd$saveBlood(class_2487 tag, CallbackInfo ci) {
        // Skipped while blood is still negative, so an entity that never had blood set gets no tag
        // and reloads with -1.
        if (tvd$blood >= 0) tag.method_10548("tvd-vampires:Blood", tvd$blood);
    }

    @Inject(method = "method_5749", at = @At("TAIL"))
    private void tvd$loadBlood(class_2487 tag, CallbackInfo ci) {
        // The key check means an entity saved without blood keeps its -1 default.
        if (tag.method_10545("tvd-vampires:Blood")) {
            tvd$blood = tag.method_10583("tvd-vampires:Blood");
        }
    }


    /** once a second, server side: blood tick. */
    @Inject(method = "method_5773", at = @At("TAIL"))
    private void tvd$tickBlood(CallbackInfo ci) {
        class_1309 self = (class_1309) (Object) this;
        // The client-side flag check confines this to the server. The age modulo 20 picks ticks 0,
        // 20, 40 and so on, which is once per second at 20 ticks a second.
        if (!self.method_37908().field_9236 && self.field_6012 % 20 == 0) Blood.tick(self);
    }

    /** Undead truce and compelled restraint stop targeting. */
    @Inject(method = "method_18395(Lnet/minecraft/class_1309;)Z",
            at = @At("HEAD"), cancellable = true)
    private void tvd$undeadTruce(class_1309 target,
                                 CallbackInfoReturnable<Boolean> cir) {
        class_1309 self = (class_1309) (Object) this;
        // Either rule alone makes the target check return false, so the entity treats the target
        // as invalid.
        if (Vampirism.undeadIgnores(self, target) || VampireCompulsion.forbidsAttack(self, target)) {
            cir.setReturnValue(false);
        }
    }

    /** Lets vampire combat rules cancel incoming damage outright. */
    @Inject(method = "method_5643",
            at = @At("HEAD"), cancellable = true)
    private void tvd$blockDamage(class_1282 source, float amount,
                                 CallbackInfoReturnable<Boolean> cir) {
        // When blockDamage returns true, the rest of vanilla damage handling is skipped and the
        // method reports false.
        if (VampireCombat.blockDamage((class_1309) (Object) this, source)) {
            cir.setReturnValue(false);
        }
    }

    /**
     * Rewrites the amount argument at HEAD, so the rest of the vanilla damage method works with
     * VampireCombat's value instead of the original.
     */
    @ModifyVariable(method = "method_5643",
            at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private float tvd$vampireDamage(float amount, class_1282 source) {
        return VampireCombat.modifyDamage((class_1309) (Object) this, source, amount);
    }

    @Inject(method = "method_6095",
            at = @At("HEAD"), cancellable = true)
    private void tvd$immortality(class_1282 source, CallbackInfoReturnable<Boolean> cir) {
        // A null result means no override. A non-null Boolean becomes the method's result, and the
        // vanilla check does not run.
        Boolean result = VampireCombat.deathOverride((class_1309) (Object) this, source);
        if (result != null) cir.setReturnValue(result);
    }

    @Inject(method = "method_6096", at = @At("RETURN"), cancellable = true)
    private void tvd$capArmor(CallbackInfoReturnable<Integer> cir) {
        // Injected at RETURN, so capArmor receives the vanilla armor value, and its result always
        // replaces that value.
        cir.setReturnValue(VampireCombat.capArmor(
                (class_1309) (Object) this, cir.getReturnValueI()));
    }

    /** Vampires never need air. */
    @Inject(method = "method_6094", at = @At("HEAD"), cancellable = true)
    private void tvd$noBreathing(CallbackInfoReturnable<Boolean> cir) {
        // Only vampire players are affected. For them the check returns true before any vanilla
        // test runs.
        if ((Object) this instanceof class_1657 player && Vampirism.isVampire(player)) {
            cir.setReturnValue(true);
        }
    }

    /** Vampire jump multiplier. */
    @Inject(method = "method_6106", at = @At("RETURN"), cancellable = true)
    private void tvd$vampireJump(CallbackInfoReturnable<Float> cir) {
        if ((Object) this instanceof class_1657 player) {
            float multiplier = Vampirism.jumpMultiplier(player);
            // A multiplier of exactly 1 leaves the vanilla value alone. Otherwise it scales the
            // value: a vanilla 0.42 with a multiplier of 1.5 becomes 0.63.
            if (multiplier != 1F) cir.setReturnValue(cir.getReturnValueF() * multiplier);
        }
    }

    /** Vampires running on water can stand on it. */
    @Inject(method = "method_26319", at = @At("HEAD"), cancellable = true)
    private void tvd$runOnWater(class_3610 fluid, CallbackInfoReturnable<Boolean> cir) {
        // When isRunningOnWater accepts this entity and fluid state, the check returns true, so
        // the entity can stand on the fluid.
        if (Vampirism.isRunningOnWater((class_1309) (Object) this, fluid)) {
            cir.setReturnValue(true);
        }
    }

    /** Vampires get a safe-fall bonus. */
    @ModifyVariable(method = "method_23329",
            at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private float tvd$vampireSafeFall(float fallDistance) {
        // The bonus is subtracted from the fall distance before vanilla uses it. With a bonus of
        // 4, a 10-block fall is treated as 6.
        if ((Object) this instanceof class_1657 player && Vampirism.isVampire(player)) {
            return fallDistance - Vampirism.safeFallBonus(player);
        }
        return fallDistance;
    }
}
