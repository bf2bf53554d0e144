// Stand-in for Minecraft's net.minecraft.world.entity.TamableAnimal (Yarn entity.passive.TameableEntity).
package net.minecraft;

import java.util.UUID;

public class class_1321 extends net.minecraft.class_1429 {
    private UUID ownerUuid;

    public class_1321(class_1299<? extends class_1321> type, class_1937 world) {
        super(type, world);
    }

    /**
     * No owner is ever set in this stub, so this always returns false, unlike Minecraft once an
     * animal is tamed.
     */
    public boolean method_6171(class_1309 a0) {  // isOwner
        return a0 != null && ownerUuid != null && ownerUuid.equals(a0.method_5667());
    }

    @Override
    public boolean method_18395(class_1309 a0) {  // canTarget
        return !method_6171(a0) && super.method_18395(a0);
    }

}
