// Stand-in for Minecraft's net.minecraft.client.model.geom.PartPose (Yarn client.model.ModelTransform).
package net.minecraft;

public final class class_5603 {
    public static final net.minecraft.class_5603 field_27701 = new class_5603(0f, 0f, 0f, 0f, 0f, 0f);  // NONE

    public final float pivotX, pivotY, pivotZ;
    public final float pitch, yaw, roll;

    private class_5603(float pivotX, float pivotY, float pivotZ, float pitch, float yaw, float roll) {
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.pivotZ = pivotZ;
        this.pitch = pitch;
        this.yaw = yaw;
        this.roll = roll;
    }

    public static class_5603 pivot(float x, float y, float z) { return new class_5603(x, y, z, 0f, 0f, 0f); }

    public static class_5603 of(float x, float y, float z, float pitch, float yaw, float roll) {
        return new class_5603(x, y, z, pitch, yaw, roll);
    }
}
