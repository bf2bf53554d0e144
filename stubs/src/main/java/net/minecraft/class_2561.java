// Stand-in for Minecraft's ? (Yarn text.Text).
package net.minecraft;

public class class_2561 {
    public net.minecraft.class_5250 method_27661() { return null; }  // copy
    public static net.minecraft.class_5250 method_43469(String a0, Object[] a1) { return null; }  // translatable
    public static net.minecraft.class_5250 method_43470(String a0) { return null; }  // literal
    public static net.minecraft.class_5250 method_43471(String a0) { return null; }  // translatable
    public static class class_2562 {
        public static String method_10867(net.minecraft.class_2561 a0) { return null; }  // toJson
        public static net.minecraft.class_5250 method_10877(String a0) { return null; }  // fromJson
    }
}
