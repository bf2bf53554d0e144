package name.modid.mixin;

import net.minecraft.class_1308;
import net.minecraft.class_1355;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Exposes a mob's two AI goal selectors. */
@Mixin(class_1308.class)
public interface MobAccessor {
    /**
     * Both accessors return the live selectors, so goals changed through them alter the mob's AI.
     */
    @Accessor("field_6201")   // goalSelector
    class_1355 tvd$getGoalSelector();

    @Accessor("field_6185")   // targetSelector
    class_1355 tvd$getTargetSelector();
}
