// Stand-in for Minecraft's EntityGetter (Yarn ?).
package net.minecraft;

public class class_1924 {
}
