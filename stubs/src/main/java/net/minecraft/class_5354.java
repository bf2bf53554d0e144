// Stand-in for Minecraft's NeutralMob (Yarn ?).
package net.minecraft;

public class class_5354 {
}
