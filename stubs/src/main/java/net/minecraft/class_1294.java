// Stand-in for Minecraft's net.minecraft.world.effect.MobEffects (Yarn entity.effect.StatusEffects): the vanilla effects the mod uses.
package net.minecraft;

/**
 * Only these five effects are registered, so any other effect id is unknown to the registry here.
 */
public class class_1294 {
    public static final class_1291 field_5909 = register("slowness", new class_1291(class_4081.field_18272, 0x5A6C81)  // MOVEMENT_SLOWDOWN
            .method_5566(class_5134.field_23719, "5f2c1a6e-8b0d-4c57-9a43-2f6e1d0b7c01", -0.15, class_1322.class_1323.field_6331));
    public static final class_1291 field_5911 = register("weakness", new class_1291(class_4081.field_18272, 0x484D48)  // WEAKNESS
            .method_5566(class_5134.field_23721, "5f2c1a6e-8b0d-4c57-9a43-2f6e1d0b7c02", -4.0, class_1322.class_1323.field_6328));
    public static final class_1291 field_5912 = register("glowing", new class_1291(class_4081.field_18273, 0x94A061));  // GLOWING
    public static final class_1291 field_5903 = register("hunger", new class_1291(class_4081.field_18272, 0x587653));  // HUNGER
    public static final class_1291 field_5925 = register("night_vision", new class_1291(class_4081.field_18271, 0x1F1FA1));  // NIGHT_VISION

    private static class_1291 register(String path, class_1291 effect) {
        return class_2378.method_10230(class_7923.field_41174, new class_2960("minecraft", path), effect);
    }
}
