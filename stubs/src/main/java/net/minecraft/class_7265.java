// Stand-in for Minecraft's net.minecraft.world.entity.vehicle.ContainerEntity (Yarn entity.vehicle.VehicleInventory): an entity holding a container.
package net.minecraft;

public interface class_7265 {
    class_243 method_19538();  // getPos

    class_1937 method_37908();  // getWorld

    boolean method_31481();  // isRemoved
}
