// Stand-in for Minecraft's net.minecraft.world.phys.shapes.EntityCollisionContext (Yarn block.EntityShapeContext): an entity asking.
package net.minecraft;

public class class_3727 implements class_3726 {
    private final class_1297 entity;
    private final double minY;

    public class_3727(class_1297 entity) {
        this.entity = entity;
        this.minY = entity == null ? -Double.MAX_VALUE : entity.method_23318();
    }

    @Override
    public boolean method_16192(class_265 shape, class_2338 pos, boolean defaultValue) {  // isAbove
        if (entity == null) return defaultValue;
        return !shape.method_1110() && minY > pos.method_10264() + shape.method_1107().field_1325 - 1.0E-5;
    }

    public net.minecraft.class_1297 method_32480() { return entity; }  // getEntity
}
