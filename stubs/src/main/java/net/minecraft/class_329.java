// Stand-in for Minecraft's net.minecraft.client.gui.Gui (Yarn client.gui.hud.InGameHud): the HUD drawn over the world.
package net.minecraft;

import java.util.Random;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_329 {
    public static final class_2960 ICONS = new class_2960("minecraft", "textures/gui/icons.png");

    private final class_310 client;
    private final Random random = new Random();
    public int field_2042;  // ticks
    private class_2561 overlayMessage;
    private int overlayRemaining;
    private boolean overlayTinted;

    public class_329(class_310 client) {
        this.client = client;
    }

    public void method_1821() {  // tick
        field_2042++;
        if (overlayRemaining > 0) overlayRemaining--;
    }

    public void method_1758(class_2561 message, boolean tinted) {  // setOverlayMessage
        host.Output.line("actionbar: " + message.method_10851());
        overlayMessage = message;
        overlayRemaining = 60;
        overlayTinted = tinted;
    }

    /**
     * Draws only the hotbar, the status bars and the action-bar message before the HUD callback;
     * Minecraft's HUD also draws the crosshair, the experience bar, chat and more.
     */
    public void method_1753(class_332 context, float tickDelta) {  // render
        ensureIcons();
        class_746 player = client.field_1724;
        if (player != null) {
            renderHotbar(context, player);
            if (!player.method_7337() && !player.method_7325()) method_1760(context);
            renderOverlayMessage(context, tickDelta);
        }
        HudRenderCallback.EVENT.invoker().onHudRender(context, tickDelta);
    }

    /**
     * Draws the hotbar as plain rectangles instead of Minecraft's hotbar texture, and draws no
     * items in the slots.
     */
    private void renderHotbar(class_332 context, class_746 player) {
        int left = context.method_51421() / 2 - 91;
        int top = context.method_51443() - 22;
        context.method_25294(left, top, left + 182, top + 22, 0xFF000000);
        context.method_25294(left + 1, top + 1, left + 181, top + 21, 0xFF5A5A5A);
        for (int i = 0; i < 9; i++) context.method_25294(left + 3 + i * 20, top + 3, left + 19 + i * 20, top + 19, 0xFF8B8B8B);
        int selected = player.method_31548().field_7545;
        context.method_49601(left - 1 + selected * 20, top - 1, 24, 24, 0xFFFFFFFF);
        context.method_49601(left + selected * 20, top, 22, 22, 0xFF000000);
    }

    private void renderOverlayMessage(class_332 context, float tickDelta) {
        if (overlayRemaining <= 0 || overlayMessage == null) return;
        float left = overlayRemaining - tickDelta;
        int alpha = Math.min(255, (int) (left * 255f / 20f));
        if (alpha <= 8) return;
        class_327 font = client.field_1772;
        int color = overlayTinted ? java.awt.Color.HSBtoRGB(left / 50f, 0.7f, 0.6f) & 0xFFFFFF : 0xFFFFFF;
        int x = context.method_51421() / 2 - font.method_27525(overlayMessage) / 2;
        context.method_51439(font, overlayMessage, x, context.method_51443() - 68 - 4, (alpha << 24) | color, true);
    }

    public void method_1760(class_332 context) {  // renderStatusBars
        class_746 player = client.field_1724;
        if (player == null) return;
        int width = context.method_51421();
        int left = width / 2 - 91;
        int right = width / 2 + 91;
        int top = context.method_51443() - 39;
        random.setSeed(field_2042 * 312871L);

        int health = (int) Math.ceil(player.method_6032());
        float maxHealth = Math.max(player.method_6063(), health);
        int hearts = (int) Math.ceil(maxHealth / 2f);
        int rows = Math.max(1, (int) Math.ceil(hearts / 10f));
        int rowHeight = Math.max(10 - (rows - 2), 3);
        for (int i = hearts - 1; i >= 0; i--) {
            int x = left + (i % 10) * 8;
            int y = top - (i / 10) * rowHeight;
            if (health <= 4) y += random.nextInt(2);
            // Always draws container and normal hearts; Minecraft chooses poisoned, withered or
            // frozen hearts from the player's state, adds absorption hearts and makes hearts blink
            // after damage.
            method_37299(context, class_6411.field_33945, x, y, 0, false, false);
            if (i * 2 + 1 < health) method_37299(context, class_6411.field_33946, x, y, 0, false, false);
            else if (i * 2 + 1 == health) method_37299(context, class_6411.field_33946, x, y, 0, false, true);
        }

        int armor = player.method_6096();
        if (armor > 0) {
            int y = top - (rows - 1) * rowHeight - 10;
            for (int i = 0; i < 10; i++) {
                int x = left + i * 8;
                int u = i * 2 + 1 < armor ? 34 : i * 2 + 1 == armor ? 25 : 16;
                context.method_25302(ICONS, x, y, u, 9, 9, 9);
            }
        }

        class_1702 food = player.method_7344();
        int foodLevel = food.method_7586();
        boolean hungry = player.method_6059(class_1294.field_5903);
        for (int i = 0; i < 10; i++) {
            int x = right - i * 8 - 9;
            int y = top;
            if (food.method_7589() <= 0f && field_2042 % (foodLevel * 3 + 1) == 0) y += random.nextInt(3) - 1;
            context.method_25302(ICONS, x, y, hungry ? 133 : 16, 27, 9, 9);
            if (i * 2 + 1 < foodLevel) context.method_25302(ICONS, x, y, hungry ? 88 : 52, 27, 9, 9);
            else if (i * 2 + 1 == foodLevel) context.method_25302(ICONS, x, y, hungry ? 97 : 61, 27, 9, 9);
        }

        int maxAir = player.method_5748();
        int air = Math.min(player.method_5669(), maxAir);
        if (player.method_5869() || air < maxAir) {
            int y = top - 10;
            int full = (int) Math.ceil((air - 2) * 10.0 / maxAir);
            int bursting = (int) Math.ceil(air * 10.0 / maxAir) - full;
            for (int i = 0; i < full + bursting; i++) {
                context.method_25302(ICONS, right - i * 8 - 9, y, i < full ? 16 : 25, 18, 9, 9);
            }
        }
    }

    public void method_37299(class_332 context, class_329.class_6411 type, int x, int y, int v,
            boolean blinking, boolean half) {  // drawHeart
        context.method_25302(ICONS, x, y, type.method_37303(half, blinking), v, 9, 9);
    }

    public enum class_6411 {
        field_33945(16, 16),  // CONTAINER
        field_33946(52, 61),  // NORMAL
        field_33947(88, 97),  // POISONED
        field_33948(124, 133),  // WITHERED
        field_33949(160, 169),  // ABSORBING
        field_33950(178, 187);  // FROZEN

        private final int fullU;
        private final int halfU;

        class_6411(int fullU, int halfU) {
            this.fullU = fullU;
            this.halfU = halfU;
        }

        /**
         * The blinking flag is ignored here; Minecraft returns a separate blinking-texture offset
         * for hearts that have one.
         */
        public int method_37303(boolean half, boolean blinking) { return half ? halfU : fullU; }  // getU
    }

    /**
     * Paints simple boxes at the icon offsets and registers them under the icons id when none
     * exists yet; Minecraft loads the icons image from its resources instead.
     */
    private void ensureIcons() {
        class_1060 textures = client.method_1531();
        if (textures.hostExists(ICONS)) return;
        class_1011 sheet = new class_1011(256, 256, false);
        for (class_6411 type : class_6411.values()) {
            int color = switch (type) {
                case field_33945 -> 0;
                case field_33946 -> 0xFFD01818;
                case field_33947 -> 0xFF8A9A18;
                case field_33948 -> 0xFF3A2A2A;
                case field_33949 -> 0xFFE0C020;
                case field_33950 -> 0xFF90C8F0;
            };
            if (color == 0) icon(sheet, type.fullU, 0, 0xFF000000, 0xFF301010, 0);
            else {
                icon(sheet, type.fullU, 0, 0, color, 9);
                icon(sheet, type.halfU, 0, 0, color, 5);
            }
        }
        icon(sheet, 16, 9, 0xFF000000, 0xFF303030, 0);        // armour: empty, half, full
        icon(sheet, 25, 9, 0xFF000000, 0xFFC8C8C8, 5);
        icon(sheet, 34, 9, 0xFF000000, 0xFFC8C8C8, 9);
        icon(sheet, 16, 18, 0xFF1030A0, 0xFF5090F0, 9);       // air: bubble, bursting
        icon(sheet, 25, 18, 0xFF1030A0, 0, 0);
        icon(sheet, 16, 27, 0xFF000000, 0xFF3A2410, 0);       // food: empty, full, half
        icon(sheet, 52, 27, 0, 0xFFB0702A, 9);
        icon(sheet, 61, 27, 0, 0xFFB0702A, 5);
        icon(sheet, 133, 27, 0xFF000000, 0xFF203010, 0);      // hungry food: empty, full, half
        icon(sheet, 88, 27, 0, 0xFF6A8A2A, 9);
        icon(sheet, 97, 27, 0, 0xFF6A8A2A, 5);
        textures.method_4616(ICONS, new class_1043(sheet));
    }

    private static void icon(class_1011 sheet, int u, int v, int rim, int inside, int fillWidth) {
        for (int y = 0; y < 9; y++) {
            for (int x = 0; x < 9; x++) {
                boolean edge = x == 0 || y == 0 || x == 8 || y == 8;
                int color = 0;
                if (edge) color = rim;
                else if (fillWidth == 0) color = inside;
                else if (x < fillWidth) color = inside;
                if (color != 0) sheet.method_4305(u + x, v + y, class_1011.argbToAbgr(color));
            }
        }
    }
}
