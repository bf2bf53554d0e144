// Stand-in for Minecraft's net.minecraft.client.gui.components.Tooltip (Yarn client.gui.tooltip.Tooltip): hover text of a widget.
package net.minecraft;

import java.util.List;

public class class_7919 {
    private final class_2561 content;

    private class_7919(class_2561 content) {
        this.content = content;
    }

    public static class_7919 method_47407(class_2561 content) { return new class_7919(content); }  // of

    public List<class_5481> method_47405(class_310 client) {  // getLines
        return client.field_1772.method_1728(content, 170);
    }
}
