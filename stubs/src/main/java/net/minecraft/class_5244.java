// Stand-in for Minecraft's net.minecraft.network.chat.CommonComponents (Yarn screen.ScreenTexts): texts every screen uses.
package net.minecraft;

public class class_5244 {
    static {
        class_2561.LANGUAGE.putIfAbsent("gui.done", "Done");
        class_2561.LANGUAGE.putIfAbsent("gui.cancel", "Cancel");
    }

    public static final class_2561 field_24334 = class_2561.method_43471("gui.done");  // DONE
    public static final class_2561 field_24335 = class_2561.method_43471("gui.cancel");  // CANCEL
    public static final class_2561 field_39003 = class_2561.method_43470("");  // EMPTY
}
