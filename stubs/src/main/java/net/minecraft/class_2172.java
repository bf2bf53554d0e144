// Stand-in for Minecraft's SharedSuggestionProvider (Yarn ?).
package net.minecraft;

public class class_2172 {
}
