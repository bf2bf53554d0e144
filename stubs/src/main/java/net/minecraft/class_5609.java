// Stand-in for Minecraft's net.minecraft.client.model.geom.builders.MeshDefinition (Yarn client.model.ModelData).
package net.minecraft;

import java.util.List;

public class class_5609 {
    private final class_5610 root = new class_5610(List.of(), class_5603.field_27701);

    public class_5609() { }

    public net.minecraft.class_5610 method_32111() { return root; }  // getRoot
}
