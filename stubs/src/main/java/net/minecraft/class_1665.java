// Stand-in for Minecraft's net.minecraft.world.entity.projectile.AbstractArrow (Yarn entity.projectile.PersistentProjectileEntity).
package net.minecraft;

public class class_1665 extends net.minecraft.class_1676 {
    public static enum class_1666 {
        field_7592,  // DISALLOWED
        field_7593,  // ALLOWED
        field_7594   // CREATIVE_ONLY
    }

    private static final double GRAVITY = 0.05;
    private static final double DRAG = 0.99;
    private static final int DESPAWN_TICKS = 1200;

    public class_1666 field_7572 = class_1666.field_7592;  // pickupType
    private double damage = 2.0;
    protected boolean field_7588;  // inGround
    private int inGroundTime;

    public class_1665(class_1299<? extends class_1665> type, class_1937 world) {
        super(type, world);
    }

    public class_1665(class_1299<? extends class_1665> type, double x, double y, double z, class_1937 world) {
        this(type, world);
        method_5814(x, y, z);
    }

    public class_1665(class_1299<? extends class_1665> type, class_1309 owner, class_1937 world) {
        this(type, owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321(), world);
        method_7432(owner);
        if (owner instanceof class_1657 player) {
            // Minecraft's constructor always allows pickup for players; the creative-only choice
            // is made by the bow.
            field_7572 = player.method_7337() ? class_1666.field_7594 : class_1666.field_7593;
        }
    }

    public void method_7438(double a0) { this.damage = a0; }  // setDamage

    protected class_1799 method_7445() { return new class_1799(class_1802.field_8107); }  // asItemStack

    @Override
    public void method_5773() {  // tick
        super.method_5773();
        class_1937 world = method_37908();
        // Stays stuck even if the block is removed, unlike Minecraft, where the arrow falls again.
        if (field_7588) {
            inGroundTime++;
            if (!world.field_9236) {
                tryPickup();
                if (inGroundTime >= DESPAWN_TICKS) method_31472();
            }
            return;
        }
        class_243 from = method_19538();
        class_243 velocity = method_18798();
        class_243 to = from.method_1019(velocity);

        class_3965 blockHit = firstSolidBlock(world, from, to);
        if (blockHit != null) to = blockHit.method_17784();
        if (!world.field_9236) {
            class_3966 entityHit = class_1675.method_18077(world, this, from, to,
                    method_5829().method_18804(velocity).method_1014(1.0), this::method_26958);
            if (entityHit != null) {
                method_7488(entityHit);
                field_6037 = true;
                if (method_31481()) return;
                if (!method_18798().equals(velocity)) return;  // bounced: starts again from here next tick
            } else if (blockHit != null) {
                method_7488(blockHit);
                return;
            }
        }
        class_243 next = from.method_1019(velocity);
        moveTo(next.field_1352, next.field_1351, next.field_1350);
        // No water drag; Minecraft slows arrows in water much more.
        class_243 slowed = velocity.method_1021(DRAG).method_1031(0.0, -GRAVITY, 0.0);
        method_18799(slowed);
        field_5982 = method_36454();
        faceAlong(slowed);
    }

    @Override
    protected void method_7454(class_3966 a0) {  // onEntityHit
        class_1297 target = a0.method_17782();
        double speed = method_18798().method_1033();
        // No critical-arrow bonus or piercing, unlike Minecraft.
        int amount = (int) Math.ceil(Math.max(0.0, Math.min(speed * damage, Integer.MAX_VALUE)));
        class_1297 owner = method_24921();
        class_1282 source = method_48923().method_48811(this, owner == null ? this : owner);
        if (target.method_5643(source, amount)) {
            if (target instanceof class_1309 living) method_7450(living);
            method_5783(class_3414.method_47908(new class_2960("entity.arrow.hit")), 1.0f, 1.2f);
            method_31472();
        } else {
            method_18799(method_18798().method_1021(-0.1));
            method_36456(method_36454() + 180f);
            field_5982 += 180f;
        }
    }

    protected void method_7450(class_1309 a0) { }  // onHit

    @Override
    protected void method_24920(class_3965 a0) {  // onBlockHit
        class_243 at = a0.method_17784();
        class_243 velocity = method_18798();
        class_243 back = velocity.method_1027() > 1.0e-8 ? velocity.method_1029().method_1021(0.05) : class_243.field_1353;
        moveTo(at.field_1352 - back.field_1352, at.field_1351 - back.field_1351, at.field_1350 - back.field_1350);
        method_18799(class_243.field_1353);
        field_7588 = true;
        inGroundTime = 0;
        method_5783(class_3414.method_47908(new class_2960("entity.arrow.hit")), 1.0f, 1.2f);
    }

    private void tryPickup() {
        if (field_7572 == class_1666.field_7592) return;
        class_238 reach = method_5829().method_1014(1.0);
        for (Object o : method_37908().method_18456()) {
            class_1657 player = (class_1657) o;
            if (!player.method_5805() || player.method_7325() || !player.method_5829().method_994(reach)) continue;
            boolean taken = switch (field_7572) {
                case field_7593 -> player.method_31548().method_7394(method_7445());
                case field_7594 -> player.method_7337();
                default -> false;
            };
            if (taken) {
                method_5783(class_3414.method_47908(new class_2960("entity.item.pickup")), 0.2f, 1.0f);
                method_31472();
                return;
            }
        }
    }

    private static class_3965 firstSolidBlock(class_1937 world, class_243 from, class_243 to) {
        double length = from.method_1022(to);
        int steps = Math.max(1, (int) Math.ceil(length / 0.05));
        for (int i = 1; i <= steps; i++) {
            class_243 p = from.method_1019(to.method_1020(from).method_1021((double) i / steps));
            class_2338 pos = class_2338.method_49637(p.field_1352, p.field_1351, p.field_1350);
            // Any non-air block counts as a full cube here; Minecraft's clip tests actual
            // collision shapes, so grass or slabs differ.
            if (!world.method_8320(pos).method_26215()) return new class_3965(p, pos, false);
        }
        return null;
    }

}
