// Stand-in for Minecraft's net.minecraft.client.gui.components.AbstractWidget (Yarn client.gui.widget.ClickableWidget).
package net.minecraft;

public abstract class class_339 implements class_4068, class_364, class_8021 {
    private int x;
    private int y;
    public int field_22758;  // width
    public int field_22759;  // height
    public boolean field_22763 = true;  // active
    public boolean field_22764 = true;  // visible
    protected boolean field_22762;  // hovered
    private class_2561 message;
    private class_7919 tooltip;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.message = message;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {  // render
        if (!field_22764) return;
        field_22762 = mouseX >= x && mouseY >= y && mouseX < x + field_22758 && mouseY < y + field_22759;
        // The tooltip is stored but never shown, whereas Minecraft's render also brings up the
        // tooltip while the widget is hovered or focused.
        method_48579(context, mouseX, mouseY, delta);
    }

    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);  // renderButton

    public boolean method_49606() { return field_22762; }  // isHovered

    /**
     * Only hover counts here; Minecraft also treats keyboard focus as selected.
     */
    public boolean method_25367() { return field_22762; }  // isSelected

    public void method_25355(class_2561 message) { this.message = message; }  // setMessage

    public class_2561 method_25369() { return message; }  // getMessage

    public void method_47400(class_7919 tooltip) { this.tooltip = tooltip; }  // setTooltip

    public class_7919 method_51254() { return tooltip; }  // getTooltip

    @Override public int method_46426() { return x; }  // getX

    @Override public int method_46427() { return y; }  // getY

    @Override public void method_46421(int x) { this.x = x; }  // setX

    public void method_25348(double mouseX, double mouseY) { }  // onClick

    public void method_25357(double mouseX, double mouseY) { }  // onRelease

    protected void method_25349(double mouseX, double mouseY, double deltaX, double deltaY) { }  // onDrag

    protected boolean method_25351(int button) { return button == 0; }  // isValidClickButton

    protected boolean method_25361(double mouseX, double mouseY) {  // clicked
        return field_22763 && field_22764 && method_25405(mouseX, mouseY);
    }

    @Override
    public boolean method_25405(double mouseX, double mouseY) {  // isMouseOver
        return field_22764 && mouseX >= x && mouseY >= y && mouseX < x + field_22758 && mouseY < y + field_22759;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {  // mouseClicked
        if (!field_22763 || !field_22764 || !method_25351(button) || !method_25361(mouseX, mouseY)) return false;
        // No click sound is played, unlike Minecraft, which plays the button click sound before
        // onClick.
        method_25348(mouseX, mouseY);
        return true;
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {  // mouseReleased
        if (!method_25351(button)) return false;
        method_25357(mouseX, mouseY);
        return true;
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {  // mouseDragged
        if (!method_25351(button)) return false;
        method_25349(mouseX, mouseY, deltaX, deltaY);
        return true;
    }

    protected void hostDrawMessage(class_332 context, int color) {
        class_327 font = class_310.method_1551().field_1772;
        context.method_27534(font, message, x + field_22758 / 2, y + (field_22759 - 8) / 2, color);
    }
}
