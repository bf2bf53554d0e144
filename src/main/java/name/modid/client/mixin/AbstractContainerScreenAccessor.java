/*
 * Exposes two int fields of class_465, field_2776 and field_2800, through generated getters so
 * other client code can read them.
 */
package name.modid.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(class_465.class)
public interface AbstractContainerScreenAccessor {
    @Accessor("field_2776")
    int tvd$getLeftPos();

    @Accessor("field_2800")
    int tvd$getTopPos();
}
