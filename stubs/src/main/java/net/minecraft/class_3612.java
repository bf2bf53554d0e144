// Stand-in for Minecraft's Fluids (Yarn fluid.Fluids): the fluids the flat world holds, registered with their ids.
package net.minecraft;

/**
 * No lava here, unlike Minecraft's Fluids.
 */
public class class_3612 {
    public static final class_3611 field_15906 = register("empty");  // EMPTY
    public static final class_3611 field_15909 = register("flowing_water");  // FLOWING_WATER
    public static final class_3611 field_15910 = register("water");  // WATER

    static {
        ((MapRegistry<class_3611>) class_7923.field_41173).vanillaTag("water", "water", "flowing_water");
    }

    private static class_3611 register(String id) {
        return class_2378.method_10230(class_7923.field_41173, new class_2960(id), new class_3611());
    }
}
