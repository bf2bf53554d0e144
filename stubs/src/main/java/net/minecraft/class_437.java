// Stand-in for Minecraft's net.minecraft.client.gui.screens.Screen (Yarn client.gui.screen.Screen).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.event.Event;

public class class_437 extends class_362 implements class_4068 {
    private final List<class_339> widgets = new ArrayList<>();
    private Event<ScreenEvents.BeforeRender> beforeRender;

    public net.minecraft.class_2561 field_22785;  // title
    public net.minecraft.class_310 field_22787;  // client
    public int field_22789;  // width
    public int field_22790;  // height
    public net.minecraft.class_327 field_22793;  // textRenderer

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public List<class_339> buttons() { return widgets; }

    @Override
    public List<? extends class_364> method_25396() { return widgets; }  // children

    public Event<ScreenEvents.BeforeRender> hostBeforeRenderEvent() {
        if (beforeRender == null) beforeRender = ScreenEvents.newBeforeRenderEvent();
        return beforeRender;
    }

    public void method_25423(class_310 client, int width, int height) {  // init
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        hostLayOut();
    }

    public void method_41843() {  // clearAndInit
        hostLayOut();
    }

    private void hostLayOut() {
        widgets.clear();
        method_25395(null);
        beforeRender = null;
        method_25426();
        ScreenEvents.AFTER_INIT.invoker().afterInit(field_22787, this, field_22789, field_22790);
    }

    protected void method_25426() { }  // init

    public <T extends class_364> T method_37063(T child) {  // addDrawableChild
        // Keeps only class_339 widgets; Minecraft adds any element to its children and drawables,
        // so other elements here are neither drawn nor sent input.
        if (child instanceof class_339 widget) widgets.add(widget);
        return child;
    }

    public void method_25393() { }  // tick

    public void method_25432() { }  // removed

    public void method_25419() {  // close
        field_22787.method_1507(null);
    }

    public boolean method_25422() { return true; }  // shouldCloseOnEsc

    public boolean method_25421() { return true; }  // shouldPause

    public void method_25420(class_332 context) {  // renderBackground
        // Always paints this gradient; Minecraft draws it only when a world is loaded and
        // otherwise tiles the dirt background.
        context.method_25296(0, 0, field_22789, field_22790, 0xC0101010, 0xD0101010);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {  // render
        for (class_339 widget : new ArrayList<>(widgets)) widget.method_25394(context, mouseX, mouseY, delta);
    }

    public void method_47413(class_332 context, int mouseX, int mouseY, float delta) {  // renderWithTooltip
        method_25394(context, mouseX, mouseY, delta);
        for (class_339 widget : new ArrayList<>(widgets)) {
            if (widget.field_22764 && widget.method_49606() && widget.method_51254() != null) {
                context.method_51447(field_22793, widget.method_51254().method_47405(field_22787), mouseX, mouseY);
                break;
            }
        }
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {  // keyPressed
        // Only Escape is handled before the focused child; Minecraft also moves focus with Tab and
        // the arrow keys.
        if (keyCode == 256 && method_25422()) {
            method_25419();
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {  // mouseClicked
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {  // mouseReleased
        return super.method_25406(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {  // mouseDragged
        return super.method_25403(mouseX, mouseY, button, deltaX, deltaY);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double amount) {  // mouseScrolled
        return super.method_25401(mouseX, mouseY, amount);
    }
}
