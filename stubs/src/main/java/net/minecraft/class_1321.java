// Stand-in for Minecraft's net.minecraft.world.entity.TamableAnimal (Yarn entity.passive.TameableEntity).
package net.minecraft;

import java.util.UUID;

/** An animal a player can tame: it then has an owner, kept by uuid. */
public class class_1321 extends net.minecraft.class_1429 {
    private UUID ownerUuid;

    public class_1321(class_1299<? extends class_1321> type, class_1937 world) {
        super(type, world);
    }

    public boolean method_6181() { return ownerUuid != null; }  // isTamed

    public UUID method_6139() { return ownerUuid; }  // getOwnerUuid

    public void method_6174(UUID a0) { ownerUuid = a0; }  // setOwnerUuid

    /** Tames the animal to [player]. */
    public void method_6170(class_1657 a0) { ownerUuid = a0 == null ? null : a0.method_5667(); }  // setOwner

    /** The owner, when it is a player in the same world. */
    public class_1309 method_35057() {  // getOwner
        if (ownerUuid == null || method_37908() == null) return null;
        for (Object p : method_37908().method_18456()) {
            class_1657 player = (class_1657) p;
            if (ownerUuid.equals(player.method_5667())) return player;
        }
        return null;
    }

    public boolean method_6171(class_1309 a0) {  // isOwner
        return a0 != null && ownerUuid != null && ownerUuid.equals(a0.method_5667());
    }

    /** A tamed animal never targets its owner. */
    @Override
    public boolean method_18395(class_1309 a0) {  // canTarget
        return !method_6171(a0) && super.method_18395(a0);
    }

    @Override
    public void method_5652(class_2487 a0) {  // writeCustomDataToNbt
        super.method_5652(a0);
        if (ownerUuid != null) a0.method_25927("Owner", ownerUuid);
    }

    @Override
    public void method_5749(class_2487 a0) {  // readCustomDataFromNbt
        super.method_5749(a0);
        ownerUuid = a0.method_25928("Owner") ? a0.method_25926("Owner") : null;
    }
}
