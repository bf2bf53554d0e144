// Stand-in for Minecraft's net.minecraft.world.entity.item.ItemEntity (Yarn entity.ItemEntity).
package net.minecraft;

public class class_1542 extends net.minecraft.class_1297 {
    private static final int DESPAWN_TICKS = 6000;

    private class_1799 stack = class_1799.field_8037;
    private int pickupDelay;
    private int itemAge;

    public class_1542(class_1299<? extends class_1542> type, class_1937 world) {
        super(type, world);
    }

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        this(class_1299.field_6052, world);
        method_5814(x, y, z);
        this.stack = stack;
        class_5819 random = world.field_9229;
        if (random != null) {
            method_18799(new class_243(random.method_43058() * 0.2 - 0.1, 0.2, random.method_43058() * 0.2 - 0.1));
        } else {
            method_18799(new class_243(0.0, 0.2, 0.0));
        }
    }

    public void method_6982(int a0) { pickupDelay = a0; }  // setPickupDelay

    @Override
    public void method_5773() {  // tick
        super.method_5773();
        if (stack.method_7960()) {
            method_31472();
            return;
        }
        if (pickupDelay > 0) pickupDelay--;
        class_1937 world = method_37908();
        class_243 v = method_18798();
        double vy = v.field_1351 - 0.04;
        double x = method_23317() + v.field_1352;
        double y = method_23318() + vy;
        double z = method_23321() + v.field_1350;
        // Only the block holding the next position is checked and treated as ground; walls and
        // partial blocks are not handled as Minecraft's collision movement handles them.
        class_2338 below = class_2338.method_49637(x, y, z);
        boolean landed = !world.method_8320(below).method_26215();
        if (landed) {
            y = below.method_10264() + 1.0;
            method_18799(new class_243(v.field_1352 * 0.5, 0.0, v.field_1350 * 0.5));
        } else {
            method_18799(new class_243(v.field_1352 * 0.98, vy * 0.98, v.field_1350 * 0.98));
        }
        moveTo(x, y, z);
        if (world.field_9236) return;
        if (++itemAge >= DESPAWN_TICKS) {
            method_31472();
            return;
        }
        // No merging with nearby item entities, unlike Minecraft.
        if (pickupDelay == 0) tryPickup();
    }

    private void tryPickup() {
        for (Object o : method_37908().method_18456()) {
            class_1657 player = (class_1657) o;
            if (!player.method_5805() || player.method_7325() || !player.method_5829().method_994(method_5829().method_1014(1.0))) continue;
            int before = stack.method_7947();
            player.method_31548().method_7394(stack);
            if (stack.method_7960() || stack.method_7947() < before) {
                method_5783(class_3414.method_47908(new class_2960("entity.item.pickup")), 0.2f, 1.0f);
            }
            if (stack.method_7960()) {
                method_31472();
                return;
            }
        }
    }

}
