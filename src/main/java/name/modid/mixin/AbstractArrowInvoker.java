package name.modid.mixin;

import net.minecraft.class_1665;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/** Exposes the arrow item an arrow would drop if picked up. */
@Mixin(class_1665.class)
public interface AbstractArrowInvoker {
    /**
     * The tvd$ prefix keeps this added method from clashing with other mixins on class_1665.
     */
    @Invoker("method_7445")
    class_1799 tvd$getPickupItem();
}
