// Stand-in for Minecraft's net.minecraft.client.gui.screens.inventory.AbstractContainerScreen (Yarn client.gui.screen.ingame.HandledScreen): a container panel centred on the screen.
package net.minecraft;

public abstract class class_465 extends class_437 {
    protected int field_2792 = 176;  // backgroundWidth
    protected int field_2779 = 166;  // backgroundHeight
    protected int field_2776;  // x: the panel's left edge
    protected int field_2800;  // y: the panel's top edge

    protected class_465(class_2561 title) {
        super(title);
    }

    @Override
    protected void method_25426() {  // init
        field_2776 = (field_22789 - field_2792) / 2;
        field_2800 = (field_22790 - field_2779) / 2;
    }

    /**
     * Concrete here, drawing a plain grey panel with four rows of nine slots; in Minecraft this
     * method is abstract.
     */
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {  // drawBackground
        int x = field_2776, y = field_2800, w = field_2792, h = field_2779;
        context.method_25294(x, y, x + w, y + h, 0xFF000000);
        context.method_25294(x + 1, y + 1, x + w - 1, y + h - 1, 0xFFC6C6C6);
        context.method_25294(x + 1, y + 1, x + w - 2, y + 2, 0xFFFFFFFF);
        context.method_25294(x + 1, y + 1, x + 2, y + h - 2, 0xFFFFFFFF);
        context.method_25294(x + 2, y + h - 2, x + w - 1, y + h - 1, 0xFF555555);
        context.method_25294(x + w - 2, y + 2, x + w - 1, y + h - 1, 0xFF555555);
        for (int row = 0; row < 4; row++) {
            int slotY = y + (row < 3 ? 84 + row * 18 : 142);
            for (int col = 0; col < 9; col++) slot(context, x + 8 + col * 18, slotY);
        }
    }

    protected static void slot(class_332 context, int x, int y) {
        context.method_25294(x - 1, y - 1, x + 17, y + 17, 0xFF373737);
        context.method_25294(x, y, x + 17, y + 17, 0xFFFFFFFF);
        context.method_25294(x, y, x + 16, y + 16, 0xFF8B8B8B);
    }

    protected void method_2388(class_332 context, int mouseX, int mouseY) {  // drawForeground
        // Draws only the title; Minecraft also draws the player inventory label.
        context.method_51439(field_22793, field_22785, field_2776 + 8, field_2800 + 6, 0x404040, false);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {  // render
        method_2389(context, delta, mouseX, mouseY);
        super.method_25394(context, mouseX, mouseY, delta);
        method_2388(context, mouseX, mouseY);
    }

    @Override
    public boolean method_25421() { return false; }  // shouldPause
}
