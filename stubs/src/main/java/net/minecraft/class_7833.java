// Stand-in for Minecraft's Axis (Yarn util.math.RotationAxis): makes rotations about an axis.
package net.minecraft;

import org.joml.Quaternionf;

@FunctionalInterface
public interface class_7833 {
    class_7833 field_40714 = angle -> new Quaternionf().rotationX(angle);  // POSITIVE_X
    class_7833 field_40716 = angle -> new Quaternionf().rotationY(angle);  // POSITIVE_Y
    class_7833 field_40718 = angle -> new Quaternionf().rotationZ(angle);  // POSITIVE_Z

    Quaternionf rotation(float radians);

    default Quaternionf rotationDegrees(float degrees) { return rotation((float) Math.toRadians(degrees)); }
}
