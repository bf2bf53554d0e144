// Stand-in for Minecraft's CommandBuildContext (Yarn command.CommandRegistryAccess): handed to command registration.
package net.minecraft;

public class class_7157 {
}
