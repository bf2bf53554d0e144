// Stand-in for Minecraft's LayoutElement (Yarn client.gui.widget.Widget): something with a position on a screen.
package net.minecraft;

public interface class_8021 {
    int method_46426();  // getX

    int method_46427();  // getY

    void method_46421(int x);  // setX
}
