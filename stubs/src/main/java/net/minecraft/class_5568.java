// Stand-in for Minecraft's EntityAccess (Yarn ?).
package net.minecraft;

public class class_5568 {
}
