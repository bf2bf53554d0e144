// Stand-in for Fabric API's FabricDataGenerator: handed to the datagen entrypoint (the mod generates nothing).
package net.fabricmc.fabric.api.datagen.v1;

public final class FabricDataGenerator {
}
