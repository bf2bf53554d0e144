// Stand-in for Minecraft's net.minecraft.client.Camera (Yarn client.render.Camera).
package net.minecraft;

/**
 * The eye the world is seen from: set up each frame at the focused entity's eyes, turned its way; in third person
 * moved four blocks back along the look (and turned round for the front view).
 */
public class class_4184 {
    private static final double THIRD_PERSON_DISTANCE = 4.0;

    private class_1922 area;
    private class_1297 focusedEntity;
    private class_243 pos = class_243.field_1353;
    private float pitch;
    private float yaw;
    private boolean ready;
    private boolean thirdPerson;

    public class_4184() { }

    /** Sets the camera up for the frame: a0 the world, a1 the entity seen from, a2 third person, a3 front view, a4 partial tick. */
    public void method_19321(net.minecraft.class_1922 a0, net.minecraft.class_1297 a1, boolean a2, boolean a3, float a4) {  // update
        this.ready = true;
        this.area = a0;
        this.focusedEntity = a1;
        this.thirdPerson = a2;
        float yaw = a1.field_5982 + (a1.method_36454() - a1.field_5982) * a4;
        float pitch = a1.field_6004 + (a1.method_36455() - a1.field_6004) * a4;
        method_19325(yaw, pitch);
        class_243 feet = a1.method_30950(a4);
        pos = feet.method_1031(0.0, a1.method_5751(), 0.0);
        if (a2) {
            if (a3) method_19325(yaw + 180f, -pitch);
            pos = pos.method_1020(look().method_1021(THIRD_PERSON_DISTANCE));
        }
    }

    /** Turns the camera: yaw and pitch in degrees. */
    protected void method_19325(float a0, float a1) {  // setRotation
        this.yaw = a0;
        this.pitch = a1;
    }

    public net.minecraft.class_243 method_19326() { return pos; }  // getPos

    public float method_19329() { return pitch; }  // getPitch

    public float method_19330() { return yaw; }  // getYaw

    /** Host: the unit vector the camera looks along. */
    public class_243 look() {
        double p = Math.toRadians(pitch), y = Math.toRadians(yaw);
        return new class_243(-Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
    }

    /** Host: the entity the camera was last set up for. */
    public class_1297 focusedEntity() { return focusedEntity; }

    /** Host: the world the camera was last set up in. */
    public class_1922 area() { return area; }

    /** Host: whether the camera is behind (or in front of) the entity. */
    public boolean isThirdPerson() { return thirdPerson; }

    /** Host: whether it has been set up at all. */
    public boolean isReady() { return ready; }
}
