// Stand-in for Minecraft's net.minecraft.client.gui.screens.inventory.InventoryScreen (Yarn client.gui.screen.ingame.InventoryScreen): the player's inventory with a figure of the player.
package net.minecraft;

public class class_490 extends class_465 {
    static {
        class_2561.LANGUAGE.putIfAbsent("container.crafting", "Crafting");
    }

    private final class_1657 player;

    public class_490(class_1657 player) {
        super(class_2561.method_43471("container.crafting"));
        this.player = player;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {  // render
        method_25420(context);
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {  // drawBackground
        super.method_2389(context, delta, mouseX, mouseY);
        int x = field_2776, y = field_2800;
        context.method_25294(x + 25, y + 7, x + 76, y + 79, 0xFF373737);
        context.method_25294(x + 26, y + 8, x + 75, y + 78, 0xFF000000);
        for (int row = 0; row < 4; row++) slot(context, x + 8, y + 8 + row * 18);
        method_2486(context, x + 51, y + 75, 30, x + 51 - mouseX, y + 75 - 50 - mouseY, player);
    }

    @Override
    protected void method_2388(class_332 context, int mouseX, int mouseY) {  // drawForeground
        context.method_51439(field_22793, field_22785, field_2776 + 97, field_2800 + 8, 0x404040, false);
    }

    /**
     * Draws a flat figure, not the entity's 3D model as Minecraft does. A player gets its skin
     * regions as 2D quads, or coloured boxes when no skin texture is found, and any other entity
     * gets a grey box sized from its width and height. mouseX and mouseY are ignored, so the
     * figure never turns to follow the cursor.
     */
    public static void method_2486(class_332 context, int x, int y, int size, float mouseX, float mouseY, class_1309 entity) {  // drawEntity
        if (entity == null) return;
        class_4587 pose = context.method_51448();
        pose.method_22903();
        pose.method_46416(x, y, 0f);
        if (entity instanceof class_1657) {
            float scale = size * 1.8f / 32f;
            pose.method_22905(scale, scale, 1f);
            class_2960 skin = entity instanceof class_742 player ? player.method_3117() : null;
            if (skin != null && class_310.method_1551().method_1531().hostExists(skin)) {
                part(context, skin, -4, -32, 8, 8, 8, 8);     // head
                part(context, skin, -4, -24, 8, 12, 20, 20);  // body
                part(context, skin, -8, -24, 4, 12, 44, 20);  // right arm
                part(context, skin, 4, -24, 4, 12, 36, 52);   // left arm
                part(context, skin, -4, -12, 4, 12, 4, 20);   // right leg
                part(context, skin, 0, -12, 4, 12, 20, 52);   // left leg
                part(context, skin, -4, -32, 8, 8, 40, 8);    // hat layer
            } else {
                context.method_25294(-4, -32, 4, -24, 0xFFB4846C);
                context.method_25294(-4, -32, 4, -30, 0xFF3B2A1E);
                context.method_25294(-3, -28, -1, -27, 0xFFFFFFFF);
                context.method_25294(1, -28, 3, -27, 0xFFFFFFFF);
                context.method_25294(-4, -24, 4, -12, 0xFF00A8A8);
                context.method_25294(-8, -24, -4, -12, 0xFFB4846C);
                context.method_25294(4, -24, 8, -12, 0xFFB4846C);
                context.method_25294(-4, -12, 4, 0, 0xFF3C3CA0);
                context.method_25294(-1, -12, 0, 0, 0xFF2A2A70);
            }
        } else {
            int w = Math.max(1, Math.round(entity.method_17681() * size));
            int h = Math.max(1, Math.round(entity.method_17682() * size));
            context.method_25294(-w / 2, -h, w - w / 2, 0, 0xFF808080);
        }
        pose.method_22909();
    }

    private static void part(class_332 context, class_2960 skin, int x, int y, int w, int h, int u, int v) {
        context.method_25293(skin, x, y, w, h, u, v, w, h, 64, 64);
    }
}
