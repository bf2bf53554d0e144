// Stand-in for Minecraft's net.minecraft.client.gui.components.AbstractButton (Yarn client.gui.widget.PressableWidget): a widget pressed by a click.
package net.minecraft;

public abstract class class_4264 extends class_339 {
    public class_4264(int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public abstract void method_25306();  // onPress

    @Override
    public void method_25348(double mouseX, double mouseY) { method_25306(); }  // onClick

    /**
     * Draws flat filled rectangles in place of Minecraft's button texture.
     */
    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {  // renderButton
        int x = method_46426(), y = method_46427(), w = field_22758, h = field_22759;
        int face = !field_22763 ? 0xFF2C2C2C : method_25367() ? 0xFF8A8FB8 : 0xFF6F6F6F;
        context.method_25294(x, y, x + w, y + h, 0xFF000000);
        context.method_25296(x + 1, y + 1, x + w - 1, y + h - 1, face, (face & 0xFF000000) | ((face & 0xFEFEFE) >> 1));
        context.method_49601(x, y, w, h, method_25367() && field_22763 ? 0xFFFFFFFF : 0xFF000000);
        hostDrawMessage(context, field_22763 ? 0xFFFFFF : 0xA0A0A0);
    }
}
