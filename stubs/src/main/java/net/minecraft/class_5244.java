// Stand-in for Minecraft's net.minecraft.network.chat.CommonComponents (Yarn screen.ScreenTexts).
package net.minecraft;

public class class_5244 {
    public static final net.minecraft.class_2561 field_24334 = null;  // DONE
    public static final net.minecraft.class_2561 field_24335 = null;  // CANCEL
    public static final net.minecraft.class_2561 field_39003 = null;  // EMPTY
}
