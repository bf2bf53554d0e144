// Stand-in for Minecraft's LevelWriter (Yarn ?).
package net.minecraft;

public class class_1945 {
}
