// Stand-in for Minecraft's net.minecraft.client.gui.components.AbstractSliderButton (Yarn client.gui.widget.SliderWidget).
package net.minecraft;

public abstract class class_357 extends class_339 {
    protected double field_22753;  // value, 0..1

    public class_357(int x, int y, int width, int height, class_2561 text, double value) {
        super(x, y, width, height, text);
        this.field_22753 = value;
    }

    protected abstract void method_25344();  // applyValue

    protected abstract void method_25346();  // updateMessage

    private void method_25347(double mouseX) {  // setValueFromMouse
        method_25345((mouseX - (method_46426() + 4)) / (field_22758 - 8));
    }

    private void method_25345(double value) {  // setValue
        double old = field_22753;
        field_22753 = Math.max(0.0, Math.min(1.0, value));
        if (old != field_22753) method_25344();
        method_25346();
    }

    @Override
    public void method_25348(double mouseX, double mouseY) { method_25347(mouseX); }  // onClick

    @Override
    protected void method_25349(double mouseX, double mouseY, double deltaX, double deltaY) {  // onDrag
        method_25347(mouseX);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {  // keyPressed
        boolean left = keyCode == 263, right = keyCode == 262;
        if (!left && !right) return false;
        method_25345(field_22753 + (left ? -1.0 : 1.0) / (field_22758 - 8));
        return true;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {  // renderButton
        // Draws flat coloured fills in place of the slider textures Minecraft blits for the track
        // and handle.
        int x = method_46426(), y = method_46427(), w = field_22758, h = field_22759;
        context.method_25294(x, y, x + w, y + h, 0xFF000000);
        context.method_25294(x + 1, y + 1, x + w - 1, y + h - 1, 0xFF3C3C3C);
        int handle = x + (int) (field_22753 * (w - 8));
        int face = !field_22763 ? 0xFF2C2C2C : method_25367() ? 0xFF8A8FB8 : 0xFF6F6F6F;
        context.method_25294(handle, y, handle + 8, y + h, 0xFF000000);
        context.method_25294(handle + 1, y + 1, handle + 7, y + h - 1, face);
        hostDrawMessage(context, field_22763 ? 0xFFFFFF : 0xA0A0A0);
    }
}
