// Stand-in for Minecraft's KeyMapping (Yarn ?).
package net.minecraft;

public class class_304 {
    public net.minecraft.class_2561 method_16007() { return null; }  // getBoundKeyLocalizedText
}
