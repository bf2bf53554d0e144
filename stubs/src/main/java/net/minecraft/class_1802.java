// Stand-in for Minecraft's net.minecraft.world.item.Items (Yarn item.Items): the vanilla items the mod names, under their minecraft: ids.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8107 = register("arrow", new class_1792(new class_1792.class_1793()));  // ARROW
    public static final class_1792 field_8087 = register("tipped_arrow", new class_1792(new class_1792.class_1793()));  // TIPPED_ARROW
    public static final class_1792 field_8236 = register("spectral_arrow", new class_1792(new class_1792.class_1793()));  // SPECTRAL_ARROW
    public static final class_1792 field_8469 = register("glass_bottle", new class_1792(new class_1792.class_1793()));  // GLASS_BOTTLE
    public static final class_1792 field_8606 = register("bone", new class_1792(new class_1792.class_1793()));  // BONE
    public static final class_1792 field_8713 = register("coal", new class_1792(new class_1792.class_1793()));  // COAL
    public static final class_1792 field_8815 = register("shulker_shell", new class_1792(new class_1792.class_1793()));  // SHULKER_SHELL
    public static final class_1792 field_8229 = register("bread", new class_1792(new class_1792.class_1793().method_19265(new class_4174(5, 0.6f, false))));  // BREAD

    private static class_1792 register(String id, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960(id), item);
    }
}
