// Stand-in for Minecraft's net.minecraft.client.model.geom.PartPose (Yarn client.model.ModelTransform).
package net.minecraft;

public class class_5603 {
    public static final net.minecraft.class_5603 field_27701 = null;  // NONE
}
