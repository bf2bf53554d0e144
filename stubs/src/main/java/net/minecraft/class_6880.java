// Stand-in for Minecraft's ? (Yarn ?).
package net.minecraft;

public class class_6880 {
    public static class class_6883 {
    }
}
