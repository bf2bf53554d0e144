/*
 * When method_19321 of class_4184 finishes, adds CameraShake's offsets to the two angles read back
 * through method_19330 and method_19329 and writes them through method_19325. A null array means
 * no shake, so the camera stays as computed.
 */
package name.modid.client.mixin;

import name.modid.client.CameraShake;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1922;
import net.minecraft.class_4184;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Offsets the camera rotation by the current camera shake, if any. */
@Environment(EnvType.CLIENT)
@Mixin(class_4184.class)
public abstract class CameraMixin {

    @Shadow
    protected abstract void method_19325(float yRot, float xRot);

    @Shadow
    public abstract float method_19330();

    @Shadow
    public abstract float method_19329();

    @Inject(method = "method_19321", at = @At("TAIL"))
    private void tvd$shake(class_1922 level, class_1297 entity, boolean detached, boolean mirror,
            float partialTick, CallbackInfo ci) {
        float[] shake = CameraShake.offsets();
        if (shake != null) {
            // Index 0 goes to the yRot parameter and index 1 to xRot. Because the hook runs at
            // TAIL, the shake is added on top of the rotation the method has just set.
            method_19325(method_19330() + shake[0], method_19329() + shake[1]);
        }
    }
}
