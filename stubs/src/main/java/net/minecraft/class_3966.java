// Stand-in for Minecraft's net.minecraft.world.phys.EntityHitResult (Yarn util.hit.EntityHitResult).
package net.minecraft;

/** A hit on an entity, at a point (its position unless given). */
public class class_3966 extends net.minecraft.class_239 {
    private final class_1297 entity;

    public class_3966(class_1297 entity) {
        this(entity, entity.method_19538());
    }

    public class_3966(class_1297 entity, class_243 pos) {
        super(pos);
        this.entity = entity;
    }

    public class_1297 method_17782() { return entity; }  // getEntity

    @Override
    public class_240 method_17783() { return class_240.field_1331; }  // getType
}
