// Stand-in for Minecraft's AbstractContainerEventHandler (Yarn client.gui.AbstractParentElement): passes mouse input on to its children.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_362 implements class_364 {
    private class_364 focused;
    private boolean dragging;

    public abstract List<? extends class_364> method_25396();  // children

    /**
     * Only stores the element; Minecraft's version also clears the old element's focus flag and
     * sets the new one's.
     */
    public void method_25395(class_364 element) { focused = element; }  // setFocused

    public void method_25398(boolean value) { dragging = value; }  // setDragging

    public class_364 hostHoveredElement(double mouseX, double mouseY) {
        for (class_364 child : new ArrayList<>(method_25396())) {
            if (child.method_25405(mouseX, mouseY)) return child;
        }
        return null;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {  // mouseClicked
        for (class_364 child : new ArrayList<>(method_25396())) {
            if (child.method_25402(mouseX, mouseY, button)) {
                method_25395(child);
                if (button == 0) method_25398(true);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {  // mouseReleased
        method_25398(false);
        class_364 target = focused != null ? focused : hostHoveredElement(mouseX, mouseY);
        return target != null && target.method_25406(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {  // mouseDragged
        return focused != null && dragging && button == 0 && focused.method_25403(mouseX, mouseY, button, deltaX, deltaY);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double amount) {  // mouseScrolled
        class_364 target = hostHoveredElement(mouseX, mouseY);
        return target != null && target.method_25401(mouseX, mouseY, amount);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {  // keyPressed
        return focused != null && focused.method_25404(keyCode, scanCode, modifiers);
    }
}
