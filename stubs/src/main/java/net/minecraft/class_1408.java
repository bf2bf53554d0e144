// Stand-in for Minecraft's net.minecraft.world.entity.ai.navigation.PathNavigation (Yarn entity.ai.pathing.EntityNavigation).
package net.minecraft;

/**
 * This stub steers in a straight line by setting velocity each tick instead of following a
 * computed path, so unlike Minecraft it does not route around blocks.
 */
public class class_1408 {
    private static final double ARRIVED = 0.5;

    protected final class_1308 field_6684;  // entity
    protected final class_1937 field_6677;  // world
    private class_243 destination;
    private class_1297 following;
    private double speed;

    public class_1408(class_1308 a0, class_1937 a1) {
        this.field_6684 = a0;
        this.field_6677 = a1;
    }

    public boolean method_6337(double a0, double a1, double a2, double a3) {  // startMovingTo
        this.following = null;
        this.destination = new class_243(a0, a1, a2);
        this.speed = a3;
        if (arrived()) {
            method_6340();
            return false;
        }
        return true;
    }

    /**
     * This stub returns true without checking that a path exists, whereas Minecraft returns false
     * when no path to the entity is found.
     */
    public boolean method_6335(class_1297 a0, double a1) {  // startMovingTo
        if (a0 == null || a0.method_31481()) return false;
        this.following = a0;
        this.destination = a0.method_19538();
        this.speed = a1;
        return true;
    }

    public void method_6344(double a0) { this.speed = a0; }  // setSpeed

    public void method_6340() {  // stop
        if (destination != null) {
            class_243 v = field_6684.method_18798();
            field_6684.method_18799(new class_243(0.0, v == null ? 0.0 : v.field_1351, 0.0));
        }
        destination = null;
        following = null;
    }

    public boolean method_6357() { return destination == null; }  // isIdle

    public void method_6360() {  // tick
        if (destination == null) return;
        if (following != null) {
            if (following.method_31481() || !following.method_5805() && following instanceof class_1309) {
                method_6340();
                return;
            }
            destination = following.method_19538();
        }
        double dx = destination.field_1352 - field_6684.method_23317();
        double dz = destination.field_1350 - field_6684.method_23321();
        double distance = Math.sqrt(dx * dx + dz * dz);
        double reach = following != null ? (field_6684.method_17681() + following.method_17681()) / 2.0 : ARRIVED;
        class_243 velocity = field_6684.method_18798();
        double vy = velocity == null ? 0.0 : velocity.field_1351;
        if (distance <= reach) {
            field_6684.method_18799(new class_243(0.0, vy, 0.0));
            if (following == null) destination = null;
            return;
        }
        double step = Math.min(distance - reach, field_6684.method_26825(class_5134.field_23719) * speed);
        field_6684.method_18799(new class_243(dx / distance * step, vy, dz / distance * step));
        float yaw = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0);
        field_6684.method_36456(yaw);
        field_6684.field_6283 = yaw;
        field_6684.field_6241 = yaw;
    }

    private boolean arrived() {
        double dx = destination.field_1352 - field_6684.method_23317();
        double dz = destination.field_1350 - field_6684.method_23321();
        return dx * dx + dz * dz <= ARRIVED * ARRIVED;
    }
}
