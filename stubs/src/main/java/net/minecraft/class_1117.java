// Stand-in for Minecraft's TickableSoundInstance (Yarn ?).
package net.minecraft;

public class class_1117 {
}
