// Stand-in for Minecraft's net.minecraft.client.model.geom.builders.MeshDefinition (Yarn client.model.ModelData).
package net.minecraft;

public class class_5609 {
    public net.minecraft.class_5610 method_32111() { return null; }  // getRoot
}
