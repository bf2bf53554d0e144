// Stand-in for Minecraft's Options (Yarn client.option.GameOptions): the client's settings.
package net.minecraft;

public class class_315 {
    private class_5498 perspective = class_5498.field_26664;
    public final class_304 field_1822 = new class_304("key.inventory", 69, "key.categories.inventory");  // inventoryKey

    public class_315() { }

    public class_5498 method_31044() { return perspective; }  // getPerspective
}
