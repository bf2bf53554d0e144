// Stand-in for Minecraft's net.minecraft.client.Camera (Yarn client.render.Camera).
package net.minecraft;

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

    public void method_19321(net.minecraft.class_1922 a0, net.minecraft.class_1297 a1, boolean a2, boolean a3, float a4) {  // update
        this.ready = true;
        this.area = a0;
        this.focusedEntity = a1;
        this.thirdPerson = a2;
        float yaw = a1.field_5982 + (a1.method_36454() - a1.field_5982) * a4;
        float pitch = a1.field_6004 + (a1.method_36455() - a1.field_6004) * a4;
        method_19325(yaw, pitch);
        class_243 feet = a1.method_30950(a4);
        // Uses the eye height directly; Minecraft smooths it between ticks.
        pos = feet.method_1031(0.0, a1.method_5751(), 0.0);
        if (a2) {
            if (a3) method_19325(yaw + 180f, -pitch);
            // Always backs off the full distance; Minecraft shortens it when blocks are in the
            // way.
            pos = pos.method_1020(look().method_1021(THIRD_PERSON_DISTANCE));
        }
    }

    protected void method_19325(float a0, float a1) {  // setRotation
        this.yaw = a0;
        this.pitch = a1;
    }

    public net.minecraft.class_243 method_19326() { return pos; }  // getPos

    public float method_19329() { return pitch; }  // getPitch

    public float method_19330() { return yaw; }  // getYaw

    public class_243 look() {
        double p = Math.toRadians(pitch), y = Math.toRadians(yaw);
        return new class_243(-Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
    }

    public class_1297 focusedEntity() { return focusedEntity; }

    public boolean isThirdPerson() { return thirdPerson; }
}
