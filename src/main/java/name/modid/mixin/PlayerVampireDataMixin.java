/*
 * Gives each player one VampireData instance, exposed through VampireHolder. The data is saved
 * into and loaded from the player's NBT as a nested compound.
 */
package name.modid.mixin;

import name.modid.vampire.VampireData;
import name.modid.vampire.VampireHolder;

import net.minecraft.class_1657;
import net.minecraft.class_2487;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class PlayerVampireDataMixin implements VampireHolder {

    /**
     * Created with the player and never replaced. Loading writes into this same object, so
     * references obtained earlier stay current.
     */
    @Unique private final VampireData tvd$vampire = new VampireData();

    @Override public VampireData tvdVampireData() {
        return tvd$vampire;
    }


    @Inject(method = "method_5652", at = @At("TAIL"))
    private void tvd$saveVampire(class_2487 tag, CallbackInfo ci) {
        // Written every time, unlike the blood value, so every saved player carries this compound.
        tag.method_10566("tvd-vampires:Vampire", tvd$vampire.save());
    }

    @Inject(method = "method_5749", at = @At("TAIL"))
    private void tvd$loadVampire(class_2487 tag, CallbackInfo ci) {
        // A player saved without the key keeps freshly constructed data.
        if (tag.method_10545("tvd-vampires:Vampire")) {
            tvd$vampire.load(tag.method_10562("tvd-vampires:Vampire"));
        }
    }
}
