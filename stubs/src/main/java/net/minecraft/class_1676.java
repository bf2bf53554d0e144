// Stand-in for Minecraft's net.minecraft.world.entity.projectile.Projectile (Yarn entity.projectile.ProjectileEntity).
package net.minecraft;

public class class_1676 extends net.minecraft.class_1297 {
    private class_1297 owner;
    private java.util.UUID ownerUuid;
    private boolean leftOwner;

    public class_1676(class_1299<? extends class_1676> type, class_1937 world) {
        super(type, world);
    }

    public void method_7432(class_1297 a0) {  // setOwner
        this.owner = a0;
        this.ownerUuid = a0 == null ? null : a0.method_5667();
    }

    public class_1297 method_24921() {  // getOwner
        // Unlike Minecraft, which looks the owner up by its stored UUID in a server world when the
        // cached entity is missing, this stub returns only the cached entity.
        if (owner != null && !owner.method_31481()) return owner;
        return null;
    }

    public void method_7485(double a0, double a1, double a2, float a3, float a4) {  // setVelocity
        class_243 dir = new class_243(a0, a1, a2).method_1029();
        class_5819 random = method_37908() != null && method_37908().field_9229 != null ? method_37908().field_9229 : null;
        if (random != null && a4 != 0f) {
            dir = dir.method_1031(random.method_43059() * 0.0075 * a4, random.method_43059() * 0.0075 * a4,
                    random.method_43059() * 0.0075 * a4);
        }
        class_243 velocity = dir.method_1021(a3);
        method_18799(velocity);
        faceAlong(velocity);
        field_5982 = method_36454();
    }

    public void method_24919(class_1297 a0, float a1, float a2, float a3, float a4, float a5) {  // setVelocity
        double rad = Math.PI / 180.0;
        double x = -Math.sin(a2 * rad) * Math.cos(a1 * rad);
        double y = -Math.sin((a1 + a3) * rad);
        double z = Math.cos(a2 * rad) * Math.cos(a1 * rad);
        method_7485(x, y, z, a4, a5);
        class_243 shooter = a0.method_18798();
        // Minecraft also adds the shooter's vertical velocity unless the shooter is on the ground;
        // this stub never does.
        if (shooter != null) method_18799(method_18798().method_1031(shooter.field_1352, 0.0, shooter.field_1350));
    }

    protected void method_7488(class_239 a0) {  // onCollision
        if (a0 instanceof class_3966 entityHit) {
            method_7454(entityHit);
        } else if (a0 instanceof class_3965 blockHit) {
            method_24920(blockHit);
        }
    }

    protected void method_7454(class_3966 a0) { }  // onEntityHit

    protected void method_24920(class_3965 a0) { }  // onBlockHit

    protected boolean method_26958(class_1297 a0) {  // canHit
        if (a0 == this || a0.method_7325() || !a0.method_5805() || !a0.method_5863()) return false;
        return leftOwner || a0 != method_24921();
    }

    @Override
    public void method_5773() {  // tick
        if (!leftOwner) {
            class_1297 shooter = method_24921();
            leftOwner = shooter == null || !shooter.method_5829().method_994(method_5829().method_18804(method_18798()).method_1014(1.0));
        }
        super.method_5773();
    }

    protected void faceAlong(class_243 velocity) {
        double horizontal = Math.sqrt(velocity.field_1352 * velocity.field_1352 + velocity.field_1350 * velocity.field_1350);
        method_36456((float) Math.toDegrees(Math.atan2(velocity.field_1352, velocity.field_1350)));
        method_36457((float) Math.toDegrees(Math.atan2(velocity.field_1351, horizontal)));
    }

}
