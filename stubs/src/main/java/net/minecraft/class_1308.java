// Stand-in for Minecraft's net.minecraft.world.entity.Mob (Yarn entity.mob.MobEntity).
package net.minecraft;

public class class_1308 extends net.minecraft.class_1309 {
    protected final class_1355 field_6201 = new class_1355();  // goalSelector
    protected final class_1355 field_6185 = new class_1355();  // targetSelector
    protected final class_1408 field_6189;  // navigation
    private class_1309 target;
    private boolean aiDisabled;

    public class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        this.field_6189 = new class_1408(this, world);
        if (world != null && !world.field_9236) method_5959();
    }

    protected void method_5959() { }  // initGoals

    @Override
    public void method_6023() {  // tickNewAi
        if (method_5987()) return;
        field_6185.method_6275();
        field_6201.method_6275();
        field_6189.method_6360();
    }

    public class_1408 method_5942() { return field_6189; }  // getNavigation

    public boolean method_5987() { return aiDisabled; }  // isAiDisabled

    public void method_5983() { }  // onEatingGrass

    public class_1309 method_5968() { return target; }  // getTarget

    public void method_5980(class_1309 a0) {  // setTarget
        this.target = a0;
    }

    @Override
    public boolean method_18395(class_1309 a0) {  // canTarget
        return super.method_18395(a0) && !a0.method_31481() && a0.method_37908() == method_37908();
    }

    /**
     * maxYaw and maxPitch are ignored in this stub: yaw and pitch snap straight at the entity,
     * while Minecraft turns by at most those angles per call.
     */
    public void method_5951(class_1297 a0, float maxYaw, float maxPitch) {  // lookAtEntity
        double dx = a0.method_23317() - method_23317();
        double dz = a0.method_23321() - method_23321();
        double dy = a0.method_23320() - method_23320();
        float yaw = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0);
        float pitch = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
        method_36456(yaw);
        field_6283 = yaw;
        field_6241 = yaw;
        method_36457(pitch);
    }

    @Override
    public class_1310 method_6046() {  // getGroup
        class_1299<?> type = method_5864();
        class_1310 group = type == null ? null : type.group();
        return group != null ? group : super.method_6046();
    }

}
