// Stand-in for Minecraft's net.minecraft.client.gui.components.AbstractSliderButton (Yarn client.gui.widget.SliderWidget).
package net.minecraft;

public class class_357 extends net.minecraft.class_339 {
    public double field_22753;  // value
    public void method_25344() { }  // applyValue
    public void method_25346() { }  // updateMessage
}
