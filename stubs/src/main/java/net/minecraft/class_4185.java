// Stand-in for Minecraft's net.minecraft.client.gui.components.Button (Yarn client.gui.widget.ButtonWidget).
package net.minecraft;

public class class_4185 extends net.minecraft.class_4264 {
    public static final net.minecraft.class_4185.class_7841 field_40754 = null;  // DEFAULT_NARRATION_SUPPLIER
    public static class class_4241 {
    }
    public static class class_7841 {
    }
}
