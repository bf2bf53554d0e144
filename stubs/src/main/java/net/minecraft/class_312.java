// Stand-in for Minecraft's net.minecraft.client.MouseHandler (Yarn client.Mouse): mouse buttons, movement and the wheel.
package net.minecraft;

public class class_312 {
    private final class_310 client;
    private double x = -1;
    private double y = -1;
    private int heldButton = -1;

    public class_312(class_310 client) {
        this.client = client;
    }

    public double hostX() { return x; }

    public double hostY() { return y; }

    /**
     * With no screen open, presses do nothing here; Minecraft passes them to key bindings such as
     * attack and use.
     */
    public void method_1601(long window, int button, int action, int mods) {  // onMouseButton
        class_437 screen = client.field_1755;
        if (action == 1) {
            heldButton = button;
            if (screen != null) screen.method_25402(x, y, button);
        } else {
            if (heldButton == button) heldButton = -1;
            if (screen != null) screen.method_25406(x, y, button);
        }
    }

    public void method_1600(long window, double newX, double newY) {  // onCursorPos
        double dx = newX - x, dy = newY - y;
        x = newX;
        y = newY;
        class_437 screen = client.field_1755;
        if (screen != null && heldButton != -1) screen.method_25403(x, y, heldButton, dx, dy);
    }

    public void method_1598(long window, double horizontal, double vertical) {  // onMouseScroll
        double amount = vertical;
        class_437 screen = client.field_1755;
        if (screen != null) {
            screen.method_25401(x, y, amount);
            return;
        }
        class_746 player = client.field_1724;
        if (player == null || amount == 0.0) return;
        // Spectator scrolls are dropped; Minecraft sends them to the spectator menu or to flight
        // speed.
        if (player.method_7325()) return;
        player.method_31548().method_7373(amount);
    }

    public void hostClick(double x, double y, int button) {
        method_1600(0L, x, y);
        method_1601(0L, button, 1, 0);
        method_1601(0L, button, 0, 0);
    }

    public void hostScroll(double amount) { method_1598(0L, 0.0, amount); }
}
