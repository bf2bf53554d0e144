// Stand-in for Minecraft's BeaconBlockEntity (Yarn ?).
package net.minecraft;

public class class_2580 {
}
