// Stand-in for Minecraft's BlockEntity (Yarn ?).
package net.minecraft;

public class class_2586 {
}
