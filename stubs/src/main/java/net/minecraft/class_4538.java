// Stand-in for Minecraft's LevelReader (Yarn ?).
package net.minecraft;

public class class_4538 {
}
