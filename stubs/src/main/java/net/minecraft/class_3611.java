// Stand-in for Minecraft's Fluid (Yarn fluid.Fluid): empty, still water or flowing water.
package net.minecraft;

public class class_3611 {
    private final class_3610 defaultState = new class_3610(this);

    public class_3610 method_15785() { return defaultState; }  // getDefaultState

    @Override
    public String toString() { return String.valueOf(class_7923.field_41173.method_10221(this)); }
}
