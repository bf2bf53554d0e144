// Stand-in for Minecraft's net.minecraft.world.entity.Pose (Yarn entity.EntityPose).
package net.minecraft;

public enum class_4050 {
    field_18078;
}
