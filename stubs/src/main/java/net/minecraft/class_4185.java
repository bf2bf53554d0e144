// Stand-in for Minecraft's net.minecraft.client.gui.components.Button (Yarn client.gui.widget.ButtonWidget).
package net.minecraft;

import java.util.function.Supplier;

public class class_4185 extends class_4264 {
    public static final class_4185.class_7841 field_40754 = textSupplier -> textSupplier.get();  // DEFAULT_NARRATION_SUPPLIER

    protected final class_4185.class_4241 field_22767;  // onPress
    protected final class_4185.class_7841 field_40755;  // narrationSupplier

    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4185.class_4241 onPress,
            class_4185.class_7841 narrationSupplier) {
        super(x, y, width, height, message);
        this.field_22767 = onPress;
        this.field_40755 = narrationSupplier;
    }

    @Override
    public void method_25306() { field_22767.onPress(this); }  // onPress

    @FunctionalInterface
    public interface class_4241 {
        void onPress(class_4185 button);
    }

    @FunctionalInterface
    public interface class_7841 {
        class_5250 createNarrationMessage(Supplier<class_5250> textSupplier);
    }
}
