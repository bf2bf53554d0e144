// Stand-in for Minecraft's net.minecraft.world.phys.HitResult (Yarn util.hit.HitResult).
package net.minecraft;

/** Where a ray or a projectile struck something. */
public abstract class class_239 {
    public enum class_240 {
        field_1333,  // MISS
        field_1332,  // BLOCK
        field_1331   // ENTITY
    }

    protected final class_243 field_1329;  // pos

    protected class_239(class_243 pos) {
        this.field_1329 = pos;
    }

    public class_243 method_17784() { return field_1329; }  // getPos

    public abstract class_240 method_17783();  // getType
}
