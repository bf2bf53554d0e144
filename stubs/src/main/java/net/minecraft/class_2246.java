// Stand-in for Minecraft's net.minecraft.world.level.block.Blocks (Yarn block.Blocks): the blocks the flat world and the mod use.
package net.minecraft;

public class class_2246 {
    /**
     * Every block here gets default settings apart from no collision for air, grass and water;
     * Minecraft gives each block its own strength, sound and map color.
     */
    public static final class_2248 field_10124 = register("air", new class_2248(class_4970.class_2251.method_9637().method_9634()) {
        @Override public class_2464 method_9604(class_2680 state) { return class_2464.field_11455; }
    });  // AIR
    public static final class_2248 field_10340 = register("stone", new class_2248(class_4970.class_2251.method_9637()));  // STONE
    public static final class_2248 field_10219 = register("grass_block", new class_2248(class_4970.class_2251.method_9637()));  // GRASS_BLOCK
    public static final class_2248 field_10566 = register("dirt", new class_2248(class_4970.class_2251.method_9637()));  // DIRT
    public static final class_2248 field_10479 = register("grass", new class_2248(class_4970.class_2251.method_9637().method_9634()));  // GRASS (the plant)
    public static final class_2248 field_10382 = register("water", new class_2404(class_3612.field_15910, class_3612.field_15909, class_4970.class_2251.method_9637().method_9634()));  // WATER
    public static final class_2248 field_10183 = register("cake", new class_2272(class_4970.class_2251.method_9637()));  // CAKE
    public static final class_2248 field_10002 = register("redstone_block", new class_2248(class_4970.class_2251.method_9637()));  // REDSTONE_BLOCK
    public static final class_2248 field_10030 = register("slime_block", new class_2248(class_4970.class_2251.method_9637()));  // SLIME_BLOCK
    public static final class_2248 field_10085 = register("iron_block", new class_2248(class_4970.class_2251.method_9637()));  // IRON_BLOCK
    public static final class_2248 field_10541 = register("nether_wart_block", new class_2248(class_4970.class_2251.method_9637()));  // NETHER_WART_BLOCK
    public static final class_2248 field_22423 = register("crying_obsidian", new class_2248(class_4970.class_2251.method_9637()));  // CRYING_OBSIDIAN
    public static final class_2248 field_28681 = register("moss_block", new class_2248(class_4970.class_2251.method_9637()));  // MOSS_BLOCK

    private static class_2248 register(String id, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960(id), block);
    }
}
